/*
 * Mutable pair of an int code and a boolean data flag, readable and writable through its public
 * fields or through its accessors.
 */
package com.norbedex.xsdazi.bean;

public class CancelBean {

    public int code;
    public boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
