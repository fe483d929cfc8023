package com.norbedex.xsdazi.bean;

import java.util.List;

/**
 * A list of texts, each with a title and its content, read from the bundled assets.
 */
public class TiBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The texts as listed in the assets. This is null when the data holds no list.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry: its title and its text.
         */
        public static class ListBean {
            public String title;
            public String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
