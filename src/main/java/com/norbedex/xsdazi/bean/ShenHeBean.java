/*
 * Pairs an int code with a DataBean carrying notice and updateUrl strings plus a boolean shangJia;
 * all fields are public and the accessors read and write them directly.
 */
package com.norbedex.xsdazi.bean;

public class ShenHeBean {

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

        public String notice;
        /**
         * A primitive boolean, so an unset value reads as false rather than null, unlike the two
         * string fields beside it.
         */
        public boolean shangJia;
        public String updateUrl;

        public String getNotice() {
            return notice;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public boolean isShangJia() {
            return shangJia;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setShangJia(boolean shangJia) {
            this.shangJia = shangJia;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }
    }
}
