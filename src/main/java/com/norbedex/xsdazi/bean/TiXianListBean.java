/*
 * Wraps an int code, a msg string and a DataBean. The DataBean holds three ints (allow, total and
 * signDay) and a list of ListBean rows, each with four ints and a click flag. Every field is
 * public and each getter returns the field as stored, so the list is shared by reference with
 * anything holding it.
 */
package com.norbedex.xsdazi.bean;

import java.util.List;

public class TiXianListBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Plain ints default to 0 when never set, so a zero here cannot be told apart from a value
         * that was never supplied.
         */
        public int allow;
        public int total;
        public int signDay;
        /**
         * Null until set; getList hands back this same list object, so callers that iterate it
         * must handle null.
         */
        public List<ListBean> list;

        public int getAllow() {
            return allow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getSignDay() {
            return signDay;
        }

        public int getTotal() {
            return total;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSignDay(int signDay) {
            this.signDay = signDay;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Each row carries its own isClick flag, set through setClick, next to its four ints, so
         * flipping one row leaves the other rows unchanged.
         */
        public static class ListBean {

            public int gold;
            public int amount;
            public int day;
            public int already;
            public boolean isClick;

            public int getAlready() {
                return already;
            }

            public int getAmount() {
                return amount;
            }

            public int getDay() {
                return day;
            }

            public int getGold() {
                return gold;
            }

            public boolean isClick() {
                return isClick;
            }

            public void setAlready(int already) {
                this.already = already;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }
        }
    }
}
