package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity;
import java.util.List;

/** The details of one gift bag for the user: its state, codes and applications. */
public class GiftDetailsEntity {
    private GiftBagEntity giftBag;
    private int userVipLevel;
    private int receiveState;
    private int applicationAvailableState;
    private String cdk;
    private String requireStr;
    private String validityStr;
    private List<ChildUsersBean> appExclusiveChildUsers;
    private List<ChildUserCdkListEntity> childUserCdkList;
    private List<ApplicationRecordListEntity> applicationRecordList;

    public GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(int userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public List<ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    public List<ChildUserCdkListEntity> getChildUserCdkList() {
        return childUserCdkList;
    }

    public void setChildUserCdkList(List<ChildUserCdkListEntity> childUserCdkList) {
        this.childUserCdkList = childUserCdkList;
    }

    public List<ApplicationRecordListEntity> getApplicationRecordList() {
        return applicationRecordList;
    }

    public void setApplicationRecordList(List<ApplicationRecordListEntity> applicationRecordList) {
        this.applicationRecordList = applicationRecordList;
    }

    public static class ChildUserCdkListEntity {
        private int childUserId;
        private String nickname;
        private String cdk;
        private List<CdkListEntity> cdkList;

        public int getChildUserId() {
            return childUserId;
        }

        public void setChildUserId(int childUserId) {
            this.childUserId = childUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }

        public List<CdkListEntity> getCdkList() {
            return cdkList;
        }

        public void setCdkList(List<CdkListEntity> cdkList) {
            this.cdkList = cdkList;
        }

        public static class CdkListEntity {
            private String cdk;
            private String createTime;

            public String getCdk() {
                return cdk;
            }

            public void setCdk(String cdk) {
                this.cdk = cdk;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }

    public static class ApplicationRecordListEntity {
        private int id;
        private int type;
        private String cdk;
        private String childUserNick;
        private String promptingStr;
        private String createTime;
        private List<PromptingListEntity> promptingList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCdk() {
            return cdk;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public String getPromptingStr() {
            return promptingStr;
        }

        public void setPromptingStr(String promptingStr) {
            this.promptingStr = promptingStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<PromptingListEntity> getPromptingList() {
            return promptingList;
        }

        public void setPromptingList(List<PromptingListEntity> promptingList) {
            this.promptingList = promptingList;
        }

        public static class PromptingListEntity {
            private int id;
            private int type;
            private String cdk;
            private String promptingStr;
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCdk() {
                return cdk;
            }

            public void setCdk(String cdk) {
                this.cdk = cdk;
            }

            public String getPromptingStr() {
                return promptingStr;
            }

            public void setPromptingStr(String promptingStr) {
                this.promptingStr = promptingStr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
