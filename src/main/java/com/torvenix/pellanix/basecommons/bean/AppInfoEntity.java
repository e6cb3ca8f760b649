package com.torvenix.pellanix.basecommons.bean;

import com.torvenix.downframework.data.entity.AppInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One game as the app's lists and detail page read it: the app, its packages and the pieces shown around it.
 */
public class AppInfoEntity implements Serializable, MultiItemEntity {
    private AppEntity app;
    /** The row type in multi-type lists (lists that choose the row by their tab give every row theirs). */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
    private AppPackageEntity androidPackage;
    private AppPackageHEntity appPackageH5;
    private AppDetailEntity appDetail;
    private AppCountEntity appCount;
    private AppCategoryEntity category;
    private java.util.List<AppCornerMarkEntity> appCornerMarks;
    private java.util.List<AppKeywordsEntity> appKeywords;
    private java.util.List<TagsEntity> tags;
    private TagAppTop tagAppTop;
    private AppVideoEntity appVideo;
    private java.util.List<AppScreenshotsEntity> appScreenshots;
    private java.util.List<AppPromoteImagesEntity> appPromoteImages;
    private AppQqGameEntity appQqGame;
    private NewAppSubscription newAppSubscription;
    private AppEntity appVo;
    private BmNewUserInfo userDetail;
    private String jumpUrl;
    private String icon;
    private int dataId;
    private String date;
    private String subscriptionDate;
    private Integer subscriptionDownloadStatus;
    private String subscriptionDownloadTimeStr;
    private int newSubscriptionDownloadStatus;
    private String firstPublishTimeStr;
    private String betaTime;
    private int hotSubscription;
    private int wifiAutoDownloadState;
    private AppBtExtendEntity appBtExtend;
    private AppTaurusExtendEntity appTaurusExtend;
    private TargetStatisticsEntity targetStatistics;
    private java.util.List<GameCharacteristicEntity> featureProperties;
    private java.util.List<GameCharacteristicEntity> modFeatureKeywords;
    private String functionType;
    private String functionTypeStr;
    private String showTime;
    private DiscountAndAmountInfo discountAndAmountInfo;
    private BiuAppEntity biuApp;
    private java.util.List<BiuAppUpgradeRecordEntity> biuAppUpgradeRecords;
    private java.util.List<AppVersionRecordsEntity> appVersionRecords;
    private java.util.List<AppPermissionsEntity> androidPackagePermissions;
    private String firstKeyword;
    private String updateKeyword;
    private String updateText;
    private String systemAssociationStr;
    private long resultVersion;
    private KaifuEntity kaifu;
    private int kaifuState;
    private int openServiceStatus;
    private String openServiceDate;
    private GameActivityEntity appActivity;
    private GameActivityEntity saveWorryPlay;
    private ToolAppCircleEntity toolAppCircle;
    private AppOnlineEntity appOnline;
    private AppScriptEntity lewanAppScript;
    private java.util.List<AppInfoEntity> appResultList;
    private java.util.List<VipGiftBagEntity> vipGiftBags;
    private java.util.List<AppVoucherEntity> vouchers;
    private float totalScore;
    private int commentCount;
    private transient boolean flag;
    private transient AppInfo downloadAppInfo;
    private transient boolean hasGetReminder;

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

    public AppCategoryEntity getCategory() {
        return category;
    }

    public void setCategory(AppCategoryEntity category) {
        this.category = category;
    }

    public java.util.List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(java.util.List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public java.util.List<AppKeywordsEntity> getAppKeywords() {
        return appKeywords;
    }

    public void setAppKeywords(java.util.List<AppKeywordsEntity> appKeywords) {
        this.appKeywords = appKeywords;
    }

    public java.util.List<TagsEntity> getTags() {
        return tags;
    }

    public void setTags(java.util.List<TagsEntity> tags) {
        this.tags = tags;
    }

    public TagAppTop getTagAppTop() {
        return tagAppTop;
    }

    public void setTagAppTop(TagAppTop tagAppTop) {
        this.tagAppTop = tagAppTop;
    }

    public AppVideoEntity getAppVideo() {
        return appVideo;
    }

    public void setAppVideo(AppVideoEntity appVideo) {
        this.appVideo = appVideo;
    }

    public java.util.List<AppScreenshotsEntity> getAppScreenshots() {
        return appScreenshots;
    }

    public void setAppScreenshots(java.util.List<AppScreenshotsEntity> appScreenshots) {
        this.appScreenshots = appScreenshots;
    }

    public java.util.List<AppPromoteImagesEntity> getAppPromoteImages() {
        return appPromoteImages;
    }

    public void setAppPromoteImages(java.util.List<AppPromoteImagesEntity> appPromoteImages) {
        this.appPromoteImages = appPromoteImages;
    }

    public AppQqGameEntity getAppQqGame() {
        return appQqGame;
    }

    public void setAppQqGame(AppQqGameEntity appQqGame) {
        this.appQqGame = appQqGame;
    }

    public NewAppSubscription getNewAppSubscription() {
        return newAppSubscription;
    }

    public void setNewAppSubscription(NewAppSubscription newAppSubscription) {
        this.newAppSubscription = newAppSubscription;
    }

    public AppEntity getAppVo() {
        return appVo;
    }

    public void setAppVo(AppEntity appVo) {
        this.appVo = appVo;
    }

    public BmNewUserInfo getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(BmNewUserInfo userDetail) {
        this.userDetail = userDetail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public Integer getSubscriptionDownloadStatus() {
        return subscriptionDownloadStatus;
    }

    public void setSubscriptionDownloadStatus(Integer subscriptionDownloadStatus) {
        this.subscriptionDownloadStatus = subscriptionDownloadStatus;
    }

    public String getSubscriptionDownloadTimeStr() {
        return subscriptionDownloadTimeStr;
    }

    public void setSubscriptionDownloadTimeStr(String subscriptionDownloadTimeStr) {
        this.subscriptionDownloadTimeStr = subscriptionDownloadTimeStr;
    }

    public int getNewSubscriptionDownloadStatus() {
        return newSubscriptionDownloadStatus;
    }

    public void setNewSubscriptionDownloadStatus(int newSubscriptionDownloadStatus) {
        this.newSubscriptionDownloadStatus = newSubscriptionDownloadStatus;
    }

    public String getFirstPublishTimeStr() {
        return firstPublishTimeStr;
    }

    public void setFirstPublishTimeStr(String firstPublishTimeStr) {
        this.firstPublishTimeStr = firstPublishTimeStr;
    }

    public String getBetaTime() {
        return betaTime;
    }

    public void setBetaTime(String betaTime) {
        this.betaTime = betaTime;
    }

    public int getHotSubscription() {
        return hotSubscription;
    }

    public void setHotSubscription(int hotSubscription) {
        this.hotSubscription = hotSubscription;
    }

    public int getWifiAutoDownloadState() {
        return wifiAutoDownloadState;
    }

    public void setWifiAutoDownloadState(int wifiAutoDownloadState) {
        this.wifiAutoDownloadState = wifiAutoDownloadState;
    }

    public AppBtExtendEntity getAppBtExtend() {
        return appBtExtend;
    }

    public void setAppBtExtend(AppBtExtendEntity appBtExtend) {
        this.appBtExtend = appBtExtend;
    }

    public AppTaurusExtendEntity getAppTaurusExtend() {
        return appTaurusExtend;
    }

    public void setAppTaurusExtend(AppTaurusExtendEntity appTaurusExtend) {
        this.appTaurusExtend = appTaurusExtend;
    }

    public TargetStatisticsEntity getTargetStatistics() {
        return targetStatistics;
    }

    public void setTargetStatistics(TargetStatisticsEntity targetStatistics) {
        this.targetStatistics = targetStatistics;
    }

    public java.util.List<GameCharacteristicEntity> getFeatureProperties() {
        return featureProperties;
    }

    public void setFeatureProperties(java.util.List<GameCharacteristicEntity> featureProperties) {
        this.featureProperties = featureProperties;
    }

    public java.util.List<GameCharacteristicEntity> getModFeatureKeywords() {
        return modFeatureKeywords;
    }

    public void setModFeatureKeywords(java.util.List<GameCharacteristicEntity> modFeatureKeywords) {
        this.modFeatureKeywords = modFeatureKeywords;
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

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public DiscountAndAmountInfo getDiscountAndAmountInfo() {
        return discountAndAmountInfo;
    }

    public void setDiscountAndAmountInfo(DiscountAndAmountInfo discountAndAmountInfo) {
        this.discountAndAmountInfo = discountAndAmountInfo;
    }

    public BiuAppEntity getBiuApp() {
        return biuApp;
    }

    public void setBiuApp(BiuAppEntity biuApp) {
        this.biuApp = biuApp;
    }

    public java.util.List<BiuAppUpgradeRecordEntity> getBiuAppUpgradeRecords() {
        return biuAppUpgradeRecords;
    }

    public void setBiuAppUpgradeRecords(java.util.List<BiuAppUpgradeRecordEntity> biuAppUpgradeRecords) {
        this.biuAppUpgradeRecords = biuAppUpgradeRecords;
    }

    public java.util.List<AppVersionRecordsEntity> getAppVersionRecords() {
        return appVersionRecords;
    }

    public void setAppVersionRecords(java.util.List<AppVersionRecordsEntity> appVersionRecords) {
        this.appVersionRecords = appVersionRecords;
    }

    public java.util.List<AppPermissionsEntity> getAndroidPackagePermissions() {
        return androidPackagePermissions;
    }

    public void setAndroidPackagePermissions(java.util.List<AppPermissionsEntity> androidPackagePermissions) {
        this.androidPackagePermissions = androidPackagePermissions;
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

    public String getUpdateText() {
        return updateText;
    }

    public void setUpdateText(String updateText) {
        this.updateText = updateText;
    }

    public String getSystemAssociationStr() {
        return systemAssociationStr;
    }

    public void setSystemAssociationStr(String systemAssociationStr) {
        this.systemAssociationStr = systemAssociationStr;
    }

    public long getResultVersion() {
        return resultVersion;
    }

    public void setResultVersion(long resultVersion) {
        this.resultVersion = resultVersion;
    }

    public KaifuEntity getKaifu() {
        return kaifu;
    }

    public void setKaifu(KaifuEntity kaifu) {
        this.kaifu = kaifu;
    }

    public int getKaifuState() {
        return kaifuState;
    }

    public void setKaifuState(int kaifuState) {
        this.kaifuState = kaifuState;
    }

    public int getOpenServiceStatus() {
        return openServiceStatus;
    }

    public void setOpenServiceStatus(int openServiceStatus) {
        this.openServiceStatus = openServiceStatus;
    }

    public String getOpenServiceDate() {
        return openServiceDate;
    }

    public void setOpenServiceDate(String openServiceDate) {
        this.openServiceDate = openServiceDate;
    }

    public GameActivityEntity getAppActivity() {
        return appActivity;
    }

    public void setAppActivity(GameActivityEntity appActivity) {
        this.appActivity = appActivity;
    }

    public GameActivityEntity getSaveWorryPlay() {
        return saveWorryPlay;
    }

    public void setSaveWorryPlay(GameActivityEntity saveWorryPlay) {
        this.saveWorryPlay = saveWorryPlay;
    }

    public ToolAppCircleEntity getToolAppCircle() {
        return toolAppCircle;
    }

    public void setToolAppCircle(ToolAppCircleEntity toolAppCircle) {
        this.toolAppCircle = toolAppCircle;
    }

    public AppOnlineEntity getAppOnline() {
        return appOnline;
    }

    public void setAppOnline(AppOnlineEntity appOnline) {
        this.appOnline = appOnline;
    }

    public AppScriptEntity getLewanAppScript() {
        return lewanAppScript;
    }

    public void setLewanAppScript(AppScriptEntity lewanAppScript) {
        this.lewanAppScript = lewanAppScript;
    }

    public java.util.List<AppInfoEntity> getAppResultList() {
        return appResultList;
    }

    public void setAppResultList(java.util.List<AppInfoEntity> appResultList) {
        this.appResultList = appResultList;
    }

    public java.util.List<VipGiftBagEntity> getVipGiftBags() {
        return vipGiftBags;
    }

    public void setVipGiftBags(java.util.List<VipGiftBagEntity> vipGiftBags) {
        this.vipGiftBags = vipGiftBags;
    }

    public java.util.List<AppVoucherEntity> getVouchers() {
        return vouchers;
    }

    public void setVouchers(java.util.List<AppVoucherEntity> vouchers) {
        this.vouchers = vouchers;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public AppInfo getDownloadAppInfo() {
        return downloadAppInfo;
    }

    public void setDownloadAppInfo(AppInfo downloadAppInfo) {
        this.downloadAppInfo = downloadAppInfo;
    }

    public boolean getHasGetReminder() {
        return hasGetReminder;
    }

    public void setHasGetReminder(boolean hasGetReminder) {
        this.hasGetReminder = hasGetReminder;
    }

    public boolean hasGetReminder() {
        return hasGetReminder;
    }
}
