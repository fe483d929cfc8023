/*
 * Pairs an int code with a DataBean that holds one user's profile, sign state and counters as
 * public fields with plain accessors. All fourteen DataBean fields also appear, with the same
 * names and types, in UserInfoBean.DataBean.UserBean, which has four more. No conversion between
 * the two exists here, so code that fills one from the other has to copy each field itself.
 */
package com.norbedex.xsdazi.bean;

public class UserMineBean {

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
         * A long, matching the id type in UserInfoBean, so values pass between the two without
         * narrowing.
         */
        public long id;
        public String nickname;
        public String headUrl;
        public String invitationCode;
        /**
         * Primitive boolean: false when unset, and exposed through isSign/setSign instead of a
         * get-style getter.
         */
        public boolean sign;
        /**
         * An int that defaults to 0; no method here adds to or subtracts from it, so it only
         * changes through setGoldNum or direct assignment.
         */
        public int goldNum;
        public String lastSignDate;
        /**
         * An int kept apart from lastSignDate; nothing here recomputes it from dates.
         */
        public int continuousSignDays;
        public String createTime;
        public String updateTime;
        /**
         * These three counters are independent ints with default 0, and setting one leaves the
         * others as they were.
         */
        public int allowTimes;
        public int allowGTimes;
        public int allowLTimes;
        /**
         * Null until set; the getter returns it unchanged, so callers must handle null.
         */
        public String forcedUpdateUrl;

        public int getAllowGTimes() {
            return allowGTimes;
        }

        public int getAllowLTimes() {
            return allowLTimes;
        }

        public int getAllowTimes() {
            return allowTimes;
        }

        public int getContinuousSignDays() {
            return continuousSignDays;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getForcedUpdateUrl() {
            return forcedUpdateUrl;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public long getId() {
            return id;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getLastSignDate() {
            return lastSignDate;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isSign() {
            return sign;
        }

        public void setAllowGTimes(int allowGTimes) {
            this.allowGTimes = allowGTimes;
        }

        public void setAllowLTimes(int allowLTimes) {
            this.allowLTimes = allowLTimes;
        }

        public void setAllowTimes(int allowTimes) {
            this.allowTimes = allowTimes;
        }

        public void setContinuousSignDays(int continuousSignDays) {
            this.continuousSignDays = continuousSignDays;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setForcedUpdateUrl(String forcedUpdateUrl) {
            this.forcedUpdateUrl = forcedUpdateUrl;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public void setLastSignDate(String lastSignDate) {
            this.lastSignDate = lastSignDate;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
