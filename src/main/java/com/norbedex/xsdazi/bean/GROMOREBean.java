package com.norbedex.xsdazi.bean;

/**
 * Reward report sent with an ad: its type, the app code and the user id.
 */
public class GROMOREBean {

    public String type;
    public String appCode;
    public String userId;

    /**
     * The report's fields are set one by one before it goes out.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
