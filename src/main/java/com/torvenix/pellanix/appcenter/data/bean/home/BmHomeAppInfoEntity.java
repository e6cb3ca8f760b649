package com.torvenix.pellanix.appcenter.data.bean.home;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppCountEntity;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity;
import com.torvenix.pellanix.basecommons.bean.AppPromoteImagesEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.AppVersionRecordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription;
import com.torvenix.pellanix.basecommons.bean.TagAppTop;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import java.util.List;

/** One entry of a home template: a game, a banner, a menu item, a topic or a title, as its template shows it. */
public class BmHomeAppInfoEntity implements java.io.Serializable {
    private int id;
    private int dataId;
    private String name;
    private String appName;
    private String icon;
    private String imgUrl;
    private String backgroundUrl;
    private String describe;
    private String recommend;
    private String content;
    private String jumpUrl;
    private int jumpType;
    private String filter;
    private int adHeight;
    private String leftTitle;
    private String middleTitle;
    private String rightTitle;
    private int commentCount;
    private float totalScore;
    private String showTime;
    private String functionType;
    private String functionTypeStr;
    private String firstKeyword;
    private String updateKeyword;
    private int subscriptionDownloadStatus;
    private AppEntity app;
    private AppPackageEntity androidPackage;
    private AppPackageHEntity appPackageH5;
    private AppDetailEntity appDetail;
    private AppCountEntity appCount;
    private AppVideoEntity appVideo;
    private AppQqGameEntity appQqGame;
    private TagAppTop tagAppTop;
    private NewAppSubscription newAppSubscription;
    private AppInfoEntity appInfo;
    private BmNewUserInfo userDetail;
    private AppKeywordsEntity rowKeyword;
    private List<AppCornerMarkEntity> appCornerMarks;
    private List<AppKeywordsEntity> appKeywords;
    private List<TagsEntity> tags;
    private List<GameCharacteristicEntity> featureProperties;
    private List<AppVersionRecordsEntity> appVersionRecords;
    private List<AppPromoteImagesEntity> appPromoteImages;
    private List<BmAppSubInfoEntity> subList;
    private Posts posts;
    private ArchiveShareVo archiveShareVo;
    private transient AppInfo downloadAppInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getMiddleTitle() {
        return middleTitle;
    }

    public void setMiddleTitle(String middleTitle) {
        this.middleTitle = middleTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getFunctionTypeStr() {
        return functionTypeStr;
    }

    public void setFunctionTypeStr(String functionTypeStr) {
        this.functionTypeStr = functionTypeStr;
    }

    public String getFirstKeyword() {
        return firstKeyword;
    }

    public void setFirstKeyword(String firstKeyword) {
        this.firstKeyword = firstKeyword;
    }

    public String getUpdateKeyword() {
        return updateKeyword;
    }

    public void setUpdateKeyword(String updateKeyword) {
        this.updateKeyword = updateKeyword;
    }

    public int getSubscriptionDownloadStatus() {
        return subscriptionDownloadStatus;
    }

    public void setSubscriptionDownloadStatus(int subscriptionDownloadStatus) {
        this.subscriptionDownloadStatus = subscriptionDownloadStatus;
    }

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }

    public AppPackageHEntity getAppPackageH5() {
        return appPackageH5;
    }

    public void setAppPackageH5(AppPackageHEntity appPackageH5) {
        this.appPackageH5 = appPackageH5;
    }

    public AppDetailEntity getAppDetail() {
        return appDetail;
    }

    public void setAppDetail(AppDetailEntity appDetail) {
        this.appDetail = appDetail;
    }

    public AppCountEntity getAppCount() {
        return appCount;
    }

    public void setAppCount(AppCountEntity appCount) {
        this.appCount = appCount;
    }

    public AppVideoEntity getAppVideo() {
        return appVideo;
    }

    public void setAppVideo(AppVideoEntity appVideo) {
        this.appVideo = appVideo;
    }

    public AppQqGameEntity getAppQqGame() {
        return appQqGame;
    }

    public void setAppQqGame(AppQqGameEntity appQqGame) {
        this.appQqGame = appQqGame;
    }

    public TagAppTop getTagAppTop() {
        return tagAppTop;
    }

    public void setTagAppTop(TagAppTop tagAppTop) {
        this.tagAppTop = tagAppTop;
    }

    public NewAppSubscription getNewAppSubscription() {
        return newAppSubscription;
    }

    public void setNewAppSubscription(NewAppSubscription newAppSubscription) {
        this.newAppSubscription = newAppSubscription;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    public BmNewUserInfo getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(BmNewUserInfo userDetail) {
        this.userDetail = userDetail;
    }

    public AppKeywordsEntity getRowKeyword() {
        return rowKeyword;
    }

    public void setRowKeyword(AppKeywordsEntity rowKeyword) {
        this.rowKeyword = rowKeyword;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public List<AppKeywordsEntity> getAppKeywords() {
        return appKeywords;
    }

    public void setAppKeywords(List<AppKeywordsEntity> appKeywords) {
        this.appKeywords = appKeywords;
    }

    public List<TagsEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }

    public List<GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public void setFeatureProperties(List<GameCharacteristicEntity> featureProperties) {
        this.featureProperties = featureProperties;
    }

    public List<AppVersionRecordsEntity> getAppVersionRecords() {
        return appVersionRecords;
    }

    public void setAppVersionRecords(List<AppVersionRecordsEntity> appVersionRecords) {
        this.appVersionRecords = appVersionRecords;
    }

    public List<AppPromoteImagesEntity> getAppPromoteImages() {
        return appPromoteImages;
    }

    public void setAppPromoteImages(List<AppPromoteImagesEntity> appPromoteImages) {
        this.appPromoteImages = appPromoteImages;
    }

    public List<BmAppSubInfoEntity> getSubList() {
        return subList;
    }

    public void setSubList(List<BmAppSubInfoEntity> subList) {
        this.subList = subList;
    }

    public Posts getPosts() {
        return posts;
    }

    public void setPosts(Posts posts) {
        this.posts = posts;
    }

    public ArchiveShareVo getArchiveShareVo() {
        return archiveShareVo;
    }

    public void setArchiveShareVo(ArchiveShareVo archiveShareVo) {
        this.archiveShareVo = archiveShareVo;
    }

    public AppInfo getDownloadAppInfo() {
        return downloadAppInfo;
    }

    public void setDownloadAppInfo(AppInfo downloadAppInfo) {
        this.downloadAppInfo = downloadAppInfo;
    }

    public static class Posts implements java.io.Serializable {
        private int id;
        private int appId;
        private String appName;
        private String title;
        private String avatar;
        private String nickName;
        private String createTimeStr;
        private String firstImgUrl;
        private String jumpUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getFirstImgUrl() {
            return firstImgUrl;
        }

        public void setFirstImgUrl(String firstImgUrl) {
            this.firstImgUrl = firstImgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    public static class ArchiveShareVo implements java.io.Serializable {
        private long shareId;
        private String title;
        private String description;
        private int archiveHeat;
        private String nickname;
        private String avatar;
        private String shareDate;
        private String archiveShareScreenshotsUrl;

        public long getShareId() {
            return shareId;
        }

        public void setShareId(long shareId) {
            this.shareId = shareId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getArchiveHeat() {
            return archiveHeat;
        }

        public void setArchiveHeat(int archiveHeat) {
            this.archiveHeat = archiveHeat;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getShareDate() {
            return shareDate;
        }

        public void setShareDate(String shareDate) {
            this.shareDate = shareDate;
        }

        public String getArchiveShareScreenshotsUrl() {
            return archiveShareScreenshotsUrl;
        }

        public void setArchiveShareScreenshotsUrl(String archiveShareScreenshotsUrl) {
            this.archiveShareScreenshotsUrl = archiveShareScreenshotsUrl;
        }
    }
}
