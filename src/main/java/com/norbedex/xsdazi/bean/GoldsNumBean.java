package com.norbedex.xsdazi.bean;

/**
 * Plain answer: a numeric code (100 on success) and a message.
 */
public class GoldsNumBean {

    /**
     * 100 means success and any other value is a failure; msg comes with either.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
