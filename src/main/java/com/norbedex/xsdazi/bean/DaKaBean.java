/*
 * Mutable holder of a title, a time string, an int count and a boolean flag, with public fields
 * mirrored by getters and setters.
 */
package com.norbedex.xsdazi.bean;

public class DaKaBean {
    public String title;
    public String time;
    public int num;
    public boolean isSign;

    public int getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The setter name drops the is prefix, so the accessor pair for the isSign field is
     * isSign/setSign.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
