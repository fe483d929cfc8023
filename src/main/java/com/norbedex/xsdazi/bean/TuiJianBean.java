/*
 * Holds a parsed recommendation reply: a code and a list of entries, each giving its four text
 * fields through getters.
 */
package com.norbedex.xsdazi.bean;

import java.util.List;

/**
 * Recommended apps: each with a name, a line of text, a logo URL and its package name.
 */
public class TuiJianBean {

    /**
     * The code is stored as received; no success check is made here.
     */
    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList returns the field as it is, so it is null when the reply has no list.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String name;
            public String content;
            public String logo;
            public String packageName;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getLogo() {
                return logo;
            }

            public String getPackageName() {
                return packageName;
            }
        }
    }
}
