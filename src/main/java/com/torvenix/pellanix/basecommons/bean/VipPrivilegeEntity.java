package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's VIP value and the VIP levels, as the gift pages read them.
 */
public class VipPrivilegeEntity {
    private UserExtendEntity userExtend;
    private java.util.List<UserVipLevelsEntity> userVipLevels;

    public UserExtendEntity getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtendEntity userExtend) {
        this.userExtend = userExtend;
    }

    public java.util.List<UserVipLevelsEntity> getUserVipLevels() {
        return userVipLevels;
    }

    public void setUserVipLevels(java.util.List<UserVipLevelsEntity> userVipLevels) {
        this.userVipLevels = userVipLevels;
    }

    /** The user's VIP value. */
    public static class UserExtendEntity {
        private int vipValue;
        private String totalRechargeStr;

        public String getTotalRechargeStr() {
            return totalRechargeStr;
        }

        public void setTotalRechargeStr(String totalRechargeStr) {
            this.totalRechargeStr = totalRechargeStr;
        }

        public int getVipValue() {
            return vipValue;
        }

        public void setVipValue(int vipValue) {
            this.vipValue = vipValue;
        }
    }

    /** One VIP level and the VIP value it needs. */
    public static class UserVipLevelsEntity {
        private int level;
        private int neededAmount;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNeededAmount() {
            return neededAmount;
        }

        public void setNeededAmount(int neededAmount) {
            this.neededAmount = neededAmount;
        }
    }
}
