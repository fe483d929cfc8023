/*
 * Pairs an int code with a DataBean of two strings, notice and updateUrl, exposed both through
 * public fields and through matching accessors.
 */
package com.norbedex.xsdazi.bean;

public class GongGaoBean {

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
         * Both strings stay null until set, and no check is made here on the form of either value.
         */
        public String notice;
        public String updateUrl;

        public String getNotice() {
            return notice;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }
    }
}
