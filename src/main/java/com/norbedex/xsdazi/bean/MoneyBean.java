/*
 * Mutable pair of an int amount and a click flag; setClick and isClick wrap the isClick field
 * directly.
 */
package com.norbedex.xsdazi.bean;

public class MoneyBean {
    public int money;
    public boolean isClick;

    public int getMoney() {
        return money;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
