/*
 * Pairs an int code with a DataBean that holds an int total and a list of ListBean rows, each row
 * having an int amount and two strings. Every field is public and the accessors read and write
 * those same fields, so there is a single copy of the state.
 */
package com.norbedex.xsdazi.bean;

import java.util.List;

public class DaiLiBean {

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
         * Held as a separate int next to the rows; nothing here sums the rows into it, so it
         * reports whatever value was last set.
         */
        public int salaryTotal;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getSalaryTotal() {
            return salaryTotal;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSalaryTotal(int salaryTotal) {
            this.salaryTotal = salaryTotal;
        }

        /**
         * createTime is kept as a raw string with no parsing, so its format is whatever the setter
         * received.
         */
        public static class ListBean {

            public int amount;
            public String createTime;
            public String resume;

            public int getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getResume() {
                return resume;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }
        }
    }
}
