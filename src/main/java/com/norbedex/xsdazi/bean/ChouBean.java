package com.norbedex.xsdazi.bean;

/**
 * Lucky-draw answer: code, msg, and the amount won with the draws left today.
 */
public class ChouBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int amount;
        /**
         * Draws still allowed today; amount is what this draw won.
         */
        public int allowLTimes;

        public int getAmount() {
            return amount;
        }

        public int getAllowLTimes() {
            return allowLTimes;
        }
    }
}
