/*
 * Holds one video linked to audited content through auditPostId: its name and URL, a preview
 * image's URL, size and colour, and a display order. The state sits in public fields, and the
 * accessors read and write them without checks. The static nested SysUser class holds a user
 * account record: login fields, contact details, int status flags and counters, and profile
 * fields. Those fields are private and reached only through getters and setters. SysUser extends
 * AbstractEntity, needs no AuditVideo instance and shares no fields with it.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;

public class AuditVideo implements Serializable {
    private static final long serialVersionUID = 7083046240575963798L;
    public Long id;
    public Long auditPostId;
    public String v_video_name;
    public String v_video_url;
    public String v_img_url;
    /**
     * The preview image's width and height are strings, so any numeric use means parsing them and
     * handling null or malformed text at the call site.
     */
    public String v_img_width;
    public String v_img_height;
    public String v_img_color;
    /**
     * This is a primitive int, so the no-arg constructor gives order 0. Videos left at that
     * default cannot be told apart by order.
     */
    public int v_video_show_order;

    /**
     * Parameters follow field order, and six of them are adjacent Strings. A swapped pair, such as
     * width and height, compiles without any error.
     */
    public AuditVideo(Long id, Long auditPostId, String v_video_name, String v_video_url, String v_img_url, String v_img_width, String v_img_height, String v_img_color, int v_video_show_order) {
        this.id = id;
        this.auditPostId = auditPostId;
        this.v_video_name = v_video_name;
        this.v_video_url = v_video_url;
        this.v_img_url = v_img_url;
        this.v_img_width = v_img_width;
        this.v_img_height = v_img_height;
        this.v_img_color = v_img_color;
        this.v_video_show_order = v_video_show_order;
    }

    public Long getAuditPostId() {
        return auditPostId;
    }

    public Long getId() {
        return id;
    }

    public String getV_img_color() {
        return v_img_color;
    }

    public String getV_img_height() {
        return v_img_height;
    }

    public String getV_img_url() {
        return v_img_url;
    }

    public String getV_img_width() {
        return v_img_width;
    }

    public String getV_video_name() {
        return v_video_name;
    }

    public int getV_video_show_order() {
        return v_video_show_order;
    }

    public String getV_video_url() {
        return v_video_url;
    }

    public void setAuditPostId(Long auditPostId) {
        this.auditPostId = auditPostId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setV_img_color(String v_img_color) {
        this.v_img_color = v_img_color;
    }

    public void setV_img_height(String v_img_height) {
        this.v_img_height = v_img_height;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public void setV_img_width(String v_img_width) {
        this.v_img_width = v_img_width;
    }

    public void setV_video_name(String v_video_name) {
        this.v_video_name = v_video_name;
    }

    public void setV_video_show_order(int v_video_show_order) {
        this.v_video_show_order = v_video_show_order;
    }

    public void setV_video_url(String v_video_url) {
        this.v_video_url = v_video_url;
    }

    /**
     * Leaves both ids and every String null and the show order at 0, for code that fills the
     * object through setters or public fields.
     */
    public AuditVideo() {
    }

    public static class SysUser extends AbstractEntity {

        /**
         * Unlike the enclosing class, SysUser keeps all its fields private, so every read and
         * write goes through the accessors below.
         */
        private String userName;
        private String password;
        private String tel;
        private String email;
        private int platformid;
        private String boxchannel;
        /**
         * updPassword and updUsername are ints. The class gives their values no meaning, and the
         * setters accept any int.
         */
        private int updPassword;
        private int updUsername;
        /**
         * Time and date values such as lastLoginTime, lockedDate and birthday are kept as plain
         * strings. Nothing here parses or checks their format, so callers must agree on one.
         */
        private String lastLoginTime;
        /**
         * isEnabled, isLocked and isPersonal are ints rather than booleans, so any int can be
         * stored. The class does not map them to true or false.
         */
        private int isEnabled;
        private int isLocked;
        /**
         * This class only stores and returns loginFailureCount. Nothing here increments it or
         * links it to isLocked or lockedDate, so keeping them consistent is up to the code that
         * calls the setters.
         */
        private int loginFailureCount;
        private String lockedDate;
        private String secretKey;
        private int isPersonal;
        private String nikeName;
        /**
         * sex and sexName are separate strings, and setting one does not update the other. Callers
         * have to keep them in step.
         */
        private String sex;
        private String sexName;
        private String birthday;
        private String headPortrait;
        /**
         * money is a plain int, and this class applies no unit or bounds to it. Arithmetic on it
         * wraps on overflow like any Java int.
         */
        private int money;
        /**
         * headPortrait and headUrl are independent fields with their own accessors. Neither is
         * derived from the other.
         */
        private String headUrl;
        private int realNameAuthentication;
        private int wechatStatus;

        /**
         * The 24 parameters follow field declaration order exactly. Several neighbours share a
         * type, such as updPassword and updUsername or isEnabled and isLocked, so a swap compiles
         * silently and stores the values in the wrong fields.
         */
        public SysUser(String userName, String password, String tel, String email, int platformid, String boxchannel, int updPassword, int updUsername, String lastLoginTime, int isEnabled, int isLocked, int loginFailureCount, String lockedDate, String secretKey, int isPersonal, String nikeName, String sex, String sexName, String birthday, String headPortrait, int money, String headUrl, int realNameAuthentication, int wechatStatus) {
            this.userName = userName;
            this.password = password;
            this.tel = tel;
            this.email = email;
            this.platformid = platformid;
            this.boxchannel = boxchannel;
            this.updPassword = updPassword;
            this.updUsername = updUsername;
            this.lastLoginTime = lastLoginTime;
            this.isEnabled = isEnabled;
            this.isLocked = isLocked;
            this.loginFailureCount = loginFailureCount;
            this.lockedDate = lockedDate;
            this.secretKey = secretKey;
            this.isPersonal = isPersonal;
            this.nikeName = nikeName;
            this.sex = sex;
            this.sexName = sexName;
            this.birthday = birthday;
            this.headPortrait = headPortrait;
            this.money = money;
            this.headUrl = headUrl;
            this.realNameAuthentication = realNameAuthentication;
            this.wechatStatus = wechatStatus;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBoxchannel() {
            return boxchannel;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public int getIsLocked() {
            return isLocked;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLockedDate() {
            return lockedDate;
        }

        public int getLoginFailureCount() {
            return loginFailureCount;
        }

        public int getMoney() {
            return money;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getPassword() {
            return password;
        }

        public int getPlatformid() {
            return platformid;
        }

        public int getRealNameAuthentication() {
            return realNameAuthentication;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getSex() {
            return sex;
        }

        public String getSexName() {
            return sexName;
        }

        public String getTel() {
            return tel;
        }

        public int getUpdPassword() {
            return updPassword;
        }

        public int getUpdUsername() {
            return updUsername;
        }

        public String getUserName() {
            return userName;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBoxchannel(String boxchannel) {
            this.boxchannel = boxchannel;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setIsLocked(int isLocked) {
            this.isLocked = isLocked;
        }

        public void setIsPersonal(int isPersonal) {
            this.isPersonal = isPersonal;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLockedDate(String lockedDate) {
            this.lockedDate = lockedDate;
        }

        public void setLoginFailureCount(int loginFailureCount) {
            this.loginFailureCount = loginFailureCount;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setNikeName(String nikeName) {
            this.nikeName = nikeName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public void setRealNameAuthentication(int realNameAuthentication) {
            this.realNameAuthentication = realNameAuthentication;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSexName(String sexName) {
            this.sexName = sexName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUpdPassword(int updPassword) {
            this.updPassword = updPassword;
        }

        public void setUpdUsername(int updUsername) {
            this.updUsername = updUsername;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }

        /**
         * Fields appear in declaration order up to headUrl, and realNameAuthentication and
         * wechatStatus are left out. sex, sexName and headUrl are appended without quotes, unlike
         * the other strings.
         */
        @Override
        public String toString() {
            return "SysUser{" +
                    "userName='" + userName + '\'' +
                    ", password='" + password + '\'' +
                    ", tel='" + tel + '\'' +
                    ", email='" + email + '\'' +
                    ", platformid=" + platformid +
                    ", boxchannel='" + boxchannel + '\'' +
                    ", updPassword=" + updPassword +
                    ", updUsername=" + updUsername +
                    ", lastLoginTime='" + lastLoginTime + '\'' +
                    ", isEnabled=" + isEnabled +
                    ", isLocked=" + isLocked +
                    ", loginFailureCount=" + loginFailureCount +
                    ", lockedDate='" + lockedDate + '\'' +
                    ", secretKey='" + secretKey + '\'' +
                    ", isPersonal=" + isPersonal +
                    ", nikeName='" + nikeName + '\'' +
                    ", sex=" + sex +
                    ", sexName=" + sexName +
                    ", birthday='" + birthday + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", money=" + money +
                    ", headUrl=" + headUrl +
                    '}';
        }

        /**
         * The no-arg constructor leaves every String null and every int at 0, so the counters and
         * flags read as 0 until they are set.
         */
        public SysUser() {
        }
    }
}
