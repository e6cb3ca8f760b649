package com.torvenix.pellanix.basecommons.bean;

/**
 * The user's VIP value and the VIP levels.
 */
public class VipPricilegeBean {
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

        public int getVipValue() {
            return vipValue;
        }

        public void setVipValue(int vipValue) {
            this.vipValue = vipValue;
        }
    }

    /** One VIP level: the value it starts at. */
    public static class UserVipLevelsEntity {
        private int level;
        private int vipValue;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getVipValue() {
            return vipValue;
        }

        public void setVipValue(int vipValue) {
            this.vipValue = vipValue;
        }
    }

    /** One privilege of a VIP level. */
    public static class UserVipPrivilegeVoEntity {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
