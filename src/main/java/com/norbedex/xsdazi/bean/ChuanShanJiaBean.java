/*
 * Three levels of mutable holders nest here: the outer object pairs an int code with a DataBean,
 * which carries a message string and a list of ListBean entries, each holding four strings. Every
 * field is public and each accessor reads or writes that same field, so direct field access and
 * accessor calls see one shared state. Nothing is copied or checked on the way in or out.
 */
package com.norbedex.xsdazi.bean;

import java.util.List;

public class ChuanShanJiaBean {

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

        public String message;
        /**
         * Stored and returned by reference, so changes made through the returned list alter this
         * object; it is null until set.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Each entry keeps four independent strings with no defaults, so any one that was never
         * set reads as null.
         */
        public static class ListBean {

            public String banner;
            public String chaping;
            public String jili;
            public String kaiping;

            public String getBanner() {
                return banner;
            }

            public String getChaping() {
                return chaping;
            }

            public String getJili() {
                return jili;
            }

            public String getKaiping() {
                return kaiping;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setChaping(String chaping) {
                this.chaping = chaping;
            }

            public void setJili(String jili) {
                this.jili = jili;
            }

            public void setKaiping(String kaiping) {
                this.kaiping = kaiping;
            }
        }
    }
}
