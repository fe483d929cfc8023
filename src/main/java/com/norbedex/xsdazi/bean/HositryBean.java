/*
 * Holds a parsed history reply: a code and two separate lists of daily counts, gold and steps,
 * where each entry carries only a number.
 */
package com.norbedex.xsdazi.bean;

import java.util.List;

/**
 * History answer: the gold and step counts of the last days, oldest first.
 */
public class HositryBean {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing here links a gold entry to the step entry at the same index; each list is read on
     * its own.
     */
    public static class DataBean {
        public List<GoldsBean> golds;
        public List<StepsBean> steps;

        public List<GoldsBean> getGolds() {
            return golds;
        }

        public List<StepsBean> getSteps() {
            return steps;
        }

        public static class GoldsBean {
            public int num;

            public int getNum() {
                return num;
            }
        }

        public static class StepsBean {
            public int num;

            public int getNum() {
                return num;
            }
        }
    }
}
