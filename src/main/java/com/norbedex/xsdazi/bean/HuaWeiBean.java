/*
 * Pairs an int code with a DataBean of two strings, isProcess and message, where public fields and
 * accessors act on the same state.
 */
package com.norbedex.xsdazi.bean;

public class HuaWeiBean {

    public int code;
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

    public static class DataBean {

        /**
         * Held as a String rather than a boolean, so its getter is getIsProcess and callers
         * compare text instead of testing a flag.
         */
        public String isProcess;
        public String message;

        public String getIsProcess() {
            return isProcess;
        }

        public String getMessage() {
            return message;
        }

        public void setIsProcess(String isProcess) {
            this.isProcess = isProcess;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
