/*
 * Three nested mutable holders. The outer object has an int code, a msg string and a DataBean;
 * DataBean carries the token strings, an int expires_in, a long user_id and a nested UserBean;
 * UserBean carries a long id along with profile, sign and counter fields. The snake_case names in
 * DataBean are kept as they are in both fields and accessors, as in getAccess_token. Nothing here
 * validates or derives values: each setter stores its argument and each getter returns it
 * unchanged.
 */
package com.norbedex.xsdazi.bean;

public class UserInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the token strings and the user object as siblings; user_id and user.id are separate
     * fields, and nothing here keeps them equal.
     */
    public static class DataBean {

        public String access_token;
        public String token_type;
        public String refresh_token;
        /**
         * A plain int with default 0, so an object whose setter was never called reports zero.
         */
        public int expires_in;
        public String scope;
        /**
         * Declared long, as UserBean.id is, so id values beyond the int range still fit.
         */
        public long user_id;
        /**
         * Stored by reference, so getUser returns this same UserBean and edits made through it
         * show here; it is null until set.
         */
        public UserBean user;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public int getExpires_in() {
            return expires_in;
        }

        public String getScope() {
            return scope;
        }

        public long getUser_id() {
            return user_id;
        }

        public UserBean getUser() {
            return user;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public void setExpires_in(int expires_in) {
            this.expires_in = expires_in;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Its fields include all fourteen fields of UserMineBean.DataBean, with the same names and
         * types, plus openid, lastLoginDate, lotteryCashSubGold and notice. The two classes share
         * no type, so moving data between them means copying field by field.
         */
        public static class UserBean {

            public long id;
            public String nickname;
            public String headUrl;
            public String invitationCode;
            public String openid;
            /**
             * The getter for this boolean is isSign, not getSign, so the accessor pair is
             * isSign/setSign.
             */
            public boolean sign;
            public int goldNum;
            /**
             * Dates and times are kept as unparsed strings, so comparing lastSignDate or
             * lastLoginDate with another date needs parsing by the caller.
             */
            public String lastSignDate;
            /**
             * Stored independently of sign and lastSignDate; no method here updates one when
             * another changes.
             */
            public int continuousSignDays;
            public String createTime;
            public String updateTime;
            /**
             * allowTimes, allowGTimes and allowLTimes are three separate int counters that default
             * to 0, and none of them is derived from the others here.
             */
            public int allowTimes;
            public int allowGTimes;
            public int allowLTimes;
            /**
             * A String left null until set, with no format check when it is stored.
             */
            public String forcedUpdateUrl;
            public String lastLoginDate;
            /**
             * An int like goldNum, but nothing in this class relates the two values or changes one
             * when the other is set.
             */
            public int lotteryCashSubGold;
            /**
             * Stays null until set, and is independent of the notice fields in the other holders.
             */
            public String notice;

            /**
             * Every accessor below touches exactly one field and has no side effects, so setting
             * one value never changes another.
             */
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

            public String getLastLoginDate() {
                return lastLoginDate;
            }

            public String getLastSignDate() {
                return lastSignDate;
            }

            public int getLotteryCashSubGold() {
                return lotteryCashSubGold;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNotice() {
                return notice;
            }

            public String getOpenid() {
                return openid;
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

            public void setLastLoginDate(String lastLoginDate) {
                this.lastLoginDate = lastLoginDate;
            }

            public void setLastSignDate(String lastSignDate) {
                this.lastSignDate = lastSignDate;
            }

            public void setLotteryCashSubGold(int lotteryCashSubGold) {
                this.lotteryCashSubGold = lotteryCashSubGold;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public void setSign(boolean sign) {
                this.sign = sign;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
