/*
 * Holds one page of records as a plain data bean: the page's index, length and total alongside a
 * list of ListBean entries. Each entry carries two integer amounts, creation and update times, a
 * user id and a nested ToUserBean describing the other user through profile fields, a level list
 * and many boolean flags. No method does more than store or return a field, so unset references
 * read as null and unset numbers and flags as zero or false.
 */
package com.lorvovex.voicefun.userCenter.bean;

import com.lorvovex.voicefun.login.bean.UserLevelBean;

import java.util.List;

public class BillDealingsBean {

    /**
     * Typed as Object, so it holds whatever structure the deserializer produces, and a caller has
     * to cast it before use.
     */
    private Object ext;
    /**
     * index, length and total are stored as received; nothing here checks that the list size
     * matches length or that index lies below total.
     */
    private int index;
    private int length;
    private List<ListBean> list;
    private int total;

    public Object getExt() {
        return this.ext;
    }

    public int getIndex() {
        return this.index;
    }

    public int getLength() {
        return this.length;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers should guard before
     * iterating.
     */
    public List<ListBean> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record in the page; besides primitive values it holds only the nested ToUserBean, which
     * may be null.
     */
    public static class ListBean {

        /**
         * costWorth and revenueWorth are separate ints, both zero unless set; this class never
         * combines or compares them.
         */
        private int costWorth;
        /**
         * Both times are longs kept exactly as received; no unit or time zone is applied here.
         */
        private long createTime;
        private int revenueWorth;
        private ToUserBean toUser;
        private long updateTime;
        /**
         * An int id, the same type as the userId inside ToUserBean.
         */
        private int userId;

        public int getCostWorth() {
            return this.costWorth;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public int getRevenueWorth() {
            return this.revenueWorth;
        }

        public ToUserBean getToUser() {
            return this.toUser;
        }

        public long getUpdateTime() {
            return this.updateTime;
        }

        public int getUserId() {
            return this.userId;
        }

        public void setCostWorth(int costWorth) {
            this.costWorth = costWorth;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setRevenueWorth(int revenueWorth) {
            this.revenueWorth = revenueWorth;
        }

        public void setToUser(ToUserBean toUser) {
            this.toUser = toUser;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Profile of the user on the other side of a record. Boolean fields have is-prefixed
         * getters and the rest get-prefixed ones, and each getter returns the stored value
         * unchanged.
         */
        public static class ToUserBean {

            private long birthday;
            /**
             * Object-typed like ext and userContractInfoList, so its shape depends on the incoming
             * data and a caller has to cast it.
             */
            private Object city;
            private boolean common;
            private int creditLevel;
            private boolean cs;
            private boolean games;
            private String headPic;
            private int headgearId;
            private boolean internal;
            private long lastActiveTime;
            /**
             * Returns the stored list itself; null when the data carried none.
             */
            private List<UserLevelBean> levelList;
            private String nickName;
            private boolean online;
            private boolean onlineHidden;
            private boolean operational;
            private boolean outsidePatrolman;
            private boolean patrolman;
            private boolean puppet;
            /**
             * sex, userState and userType are plain ints with no mapping to names in this class.
             */
            private int sex;
            private boolean supperAdmin;
            private int surfing;
            private boolean systemAdmin;
            private Object userContractInfoList;
            private int userId;
            private int userState;
            private int userType;

            public long getBirthday() {
                return this.birthday;
            }

            public Object getCity() {
                return this.city;
            }

            public int getCreditLevel() {
                return this.creditLevel;
            }

            public String getHeadPic() {
                return this.headPic;
            }

            public int getHeadgearId() {
                return this.headgearId;
            }

            public long getLastActiveTime() {
                return this.lastActiveTime;
            }

            public List<UserLevelBean> getLevelList() {
                return this.levelList;
            }

            public String getNickName() {
                return this.nickName;
            }

            public int getSex() {
                return this.sex;
            }

            public int getSurfing() {
                return this.surfing;
            }

            public Object getUserContractInfoList() {
                return this.userContractInfoList;
            }

            public int getUserId() {
                return this.userId;
            }

            public int getUserState() {
                return this.userState;
            }

            public int getUserType() {
                return this.userType;
            }

            public boolean isCommon() {
                return this.common;
            }

            public boolean isCs() {
                return this.cs;
            }

            public boolean isGames() {
                return this.games;
            }

            public boolean isInternal() {
                return this.internal;
            }

            public boolean isOnline() {
                return this.online;
            }

            public boolean isOnlineHidden() {
                return this.onlineHidden;
            }

            public boolean isOperational() {
                return this.operational;
            }

            public boolean isOutsidePatrolman() {
                return this.outsidePatrolman;
            }

            public boolean isPatrolman() {
                return this.patrolman;
            }

            public boolean isPuppet() {
                return this.puppet;
            }

            public boolean isSupperAdmin() {
                return this.supperAdmin;
            }

            public boolean isSystemAdmin() {
                return this.systemAdmin;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public void setCommon(boolean common) {
                this.common = common;
            }

            public void setCreditLevel(int creditLevel) {
                this.creditLevel = creditLevel;
            }

            public void setCs(boolean cs) {
                this.cs = cs;
            }

            public void setGames(boolean games) {
                this.games = games;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setHeadgearId(int headgearId) {
                this.headgearId = headgearId;
            }

            public void setInternal(boolean internal) {
                this.internal = internal;
            }

            public void setLastActiveTime(long lastActiveTime) {
                this.lastActiveTime = lastActiveTime;
            }

            public void setLevelList(List<UserLevelBean> levelList) {
                this.levelList = levelList;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public void setOnlineHidden(boolean onlineHidden) {
                this.onlineHidden = onlineHidden;
            }

            public void setOperational(boolean operational) {
                this.operational = operational;
            }

            public void setOutsidePatrolman(boolean outsidePatrolman) {
                this.outsidePatrolman = outsidePatrolman;
            }

            public void setPatrolman(boolean patrolman) {
                this.patrolman = patrolman;
            }

            public void setPuppet(boolean puppet) {
                this.puppet = puppet;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSupperAdmin(boolean supperAdmin) {
                this.supperAdmin = supperAdmin;
            }

            public void setSurfing(int surfing) {
                this.surfing = surfing;
            }

            public void setSystemAdmin(boolean systemAdmin) {
                this.systemAdmin = systemAdmin;
            }

            public void setUserContractInfoList(Object userContractInfoList) {
                this.userContractInfoList = userContractInfoList;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
