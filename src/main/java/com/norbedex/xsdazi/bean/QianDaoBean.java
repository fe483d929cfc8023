package com.norbedex.xsdazi.bean;

/**
 * Sign-in answer: code, msg, and the gold the sign-in earned.
 */
public class QianDaoBean {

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
        /**
         * The gold earned by this one sign-in.
         */
        public int gold;

        public int getGold() {
            return gold;
        }
    }
}
