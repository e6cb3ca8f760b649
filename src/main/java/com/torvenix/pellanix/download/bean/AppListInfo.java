/*
 * Serializable record of one app or game entry, held as a flat set of private fields with a getter
 * and setter each. It also holds lists of AppTag, AppDetailTabInfo, AppKeyWord, NoticeInfo,
 * KaiFuMsg, CommentContent, AppDetailVideo and ShareRewardBean, plus single nested TaskTimeInfo
 * and RecentUpdatesInfo objects. Nothing here computes or validates: each setter stores its
 * argument and each getter returns the stored value unchanged. Values that appear in two forms,
 * such as size and sizeName, or videoTotal and videoList, stay in step only if whoever fills the
 * object sets both. toString prints a fixed subset of the fields.
 */
package com.torvenix.pellanix.download.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes it, and bytes written before such a change then fail to deserialize
 * with InvalidClassException. Serializing fails with NotSerializableException if any non-null
 * nested object or list element is not itself Serializable.
 */
public class AppListInfo implements Serializable {

    /**
     * appName and name are separate fields; getName returns name only, and nothing copies one into
     * the other.
     */
    private String appName;

    /**
     * Every int, long and double field starts at zero and every string, list and nested object at
     * null, except sysflag; a zero read back cannot be told apart from a value never set.
     */
    private int appType;
    private int company;
    private int auxiliaryNum;
    private int scriptNum;
    private int creator;
    private int downloadCount;
    private int id;
    private int lastModifier;
    private int modelId;
    private int status;
    private String gameName;
    /**
     * The only field with a non-default start: new instances hold 1. setSysflag overwrites it, and
     * Java deserialization restores the stored value without rerunning this initializer.
     */
    private int sysflag=1;

    /**
     * Stored as given; nothing in this class compares it against any file.
     */
    private String appMd5;
    private String content;
    /**
     * createTime, lastModifiedTime, reserveTime, kaifuTime and shareDateStr are plain strings that
     * are never parsed here, so their format is whatever the filler supplied.
     */
    private String createTime;
    private String developer;
    private String downloadUrl;
    private String gameType;
    private String icon;
    private String introduction;
    private String lastModifiedTime;
    private String name;
    private String packageName;
    private String partnerCompany;
    /**
     * jumpType and jumpUrl are independent; no check ties a given type value to the presence of a
     * URL.
     */
    private int jumpType;

    /**
     * qq, qqGroup, qqGroupKey, enterpriseQQ and enterpriseQQUrl are all strings, so number-like
     * values keep leading zeros and any length exactly as given.
     */
    private String qq;
    private String qqGroup;
    /**
     * gameId is a long while id, modelId and relAppId are ints; moving a gameId above 2147483647
     * into an int field would wrap it to a negative number.
     */
    private long gameId;
    private String remark;
    private String reserveTime;
    private String gmAppId;
    private String sizeName;
    private String statusName;
    private String summary;
    private String tagName2;
    private String title;
    private String version;
    /**
     * versionCode is a String, so String.compareTo orders it as text: "10" sorts before "9". A
     * numeric comparison needs an explicit parse by the caller.
     */
    private String versionCode;
    private String kaifuArea;
    private String imgUrl;
    private String kaifuName;
    private String kaifuTime;
    /**
     * tagList and fileList share the element type AppTag but are separate lists; setting one
     * leaves the other untouched.
     */
    private List<AppTag> tagList;
    private List<AppDetailTabInfo> tabList;
    private List<AppTag> fileList;
    /**
     * recommend and exclusive are strings, not booleans; any test on them is a text comparison
     * made by the caller.
     */
    private String recommend;
    private String exclusive;
    /**
     * commenTotal, forumCommenTotal, commentCount and commentSum are four independent counters.
     * None is derived from the size of comments, so they can disagree with it and with each other.
     */
    private int commenTotal;
    private int forumCommenTotal;
    private int commentCount;
    private int commentSum;
    private int gainPoints;
    private String enterpriseQQ;
    private String enterpriseQQUrl;
    private String qqGroupKey;
    private String headPortrait;
    private String nikeName;
    private String headUrl;
    private String rightTitle;
    private String middleTitle;
    private String leftTitle;
    private String jumpUrl;
    private String horizontallyKeyword;
    private String rechargeRebate;
    /**
     * Kept by reference; setTaskTimeLimit stores the exact object passed, so later changes to it
     * show through the getter.
     */
    private TaskTimeInfo taskTimeLimit;
    private int updateFlag;
    private int toped;
    private int mod;
    private String features;
    /**
     * Every list field starts null, and its getter returns that null until a setter runs, so
     * callers must check for null and not only for emptiness.
     */
    private List<AppKeyWord> keywordList;
    private List<NoticeInfo> announcements;
    private List<KaiFuMsg> cmsKaifus;
    private List<CommentContent> comments;
    private List<AppDetailVideo> videoList;
    private String promotionalVideo;//推广视频
    private String promotionalImg;//宣传图
    /**
     * A nested object held by reference, separate from the version and versionCode strings;
     * updating one does not touch the other.
     */
    private RecentUpdatesInfo appVersion;
    private String shareDateStr;
    private String speedUpUrl;
    /**
     * Starts at 0.0 and is a binary double, so a value such as 4.1 is stored approximately;
     * equality tests on scores should allow a small tolerance.
     */
    private double totalScore;
    private String horizontal;


    private List<ShareRewardBean>rewardRecordList;
    private int shared;
    private  int speedUp;
    private  String auditReason;
    private  String targetId;
    private String identification;

    /**
     * Numeric size kept apart from the sizeName string; setSize does not update sizeName, so both
     * must be set together for them to agree.
     */
    private long size;

    /**
     * A stored count, not videoList.size(): a list of 3 videos can sit beside a videoTotal of 10
     * if the filler sets them that way.
     */
    private int videoTotal;
    private int speed;

    public int getVideoTotal() {
        return videoTotal;
    }

    public void setVideoTotal(int videoTotal) {
        this.videoTotal = videoTotal;
    }

    public List<AppDetailVideo> getVideoList() {
        return videoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, as every list setter here does, so later changes
     * to that list show through the matching getter and the reverse.
     */
    public void setVideoList(List<AppDetailVideo> videoList) {
        this.videoList = videoList;
    }

    /**
     * Declared between methods but still an ordinary instance field, starting at 0 like the other
     * ints.
     */
    private int relAppId;

    public int getRelAppId() {
        return relAppId;
    }

    public void setRelAppId(int relAppId) {
        this.relAppId = relAppId;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getSpeedUp() {
        return speedUp;
    }

    public void setSpeedUp(int speedUp) {
        this.speedUp = speedUp;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getShared() {
        return shared;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public List<ShareRewardBean> getRewardRecordList() {
        return rewardRecordList;
    }

    public void setRewardRecordList(List<ShareRewardBean> rewardRecordList) {
        this.rewardRecordList = rewardRecordList;
    }

    public String getShareDateStr() {
        return shareDateStr;
    }

    public void setShareDateStr(String shareDateStr) {
        this.shareDateStr = shareDateStr;
    }

    /**
     * Returns saleGoodsCount, which is declared further down; Java lets methods use an instance
     * field declared later in the class.
     */
    public int getSaleGoodsCount() {
        return saleGoodsCount;
    }

    public void setSaleGoodsCount(int saleGoodsCount) {
        this.saleGoodsCount = saleGoodsCount;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    private int saleGoodsCount;

    /**
     * userId is a long declared just after this pair and starts at 0 until setUserId runs.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    private long userId;
    public String getPromotionalVideo() {
        return promotionalVideo;
    }

    public void setPromotionalVideo(String promotionalVideo) {
        this.promotionalVideo = promotionalVideo;
    }

    public String getPromotionalImg() {
        return promotionalImg;
    }

    public void setPromotionalImg(String promotionalImg) {
        this.promotionalImg = promotionalImg;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore =totalScore;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(String horizontal) {
        this.horizontal =horizontal;
    }

    public RecentUpdatesInfo getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(RecentUpdatesInfo appVersion) {
        this.appVersion = appVersion;
    }

    public String getSpeedUpUrl() {
        return speedUpUrl;
    }

    public void setSpeedUpUrl(String speedUpUrl) {
        this.speedUpUrl = speedUpUrl;
    }

    /**
     * Returns 1 for an object built with new that was never given another value, unlike every
     * other int getter here.
     */
    public int getSysflag() {
        return sysflag;
    }

    public void setSysflag(int sysflag) {
        this.sysflag = sysflag;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public String getMiddleTitle() {
        return middleTitle;
    }

    public void setMiddleTitle(String middleTitle) {
        this.middleTitle = middleTitle;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRechargeRebate() {
        return rechargeRebate;
    }

    public void setRechargeRebate(String rechargeRebate) {
        this.rechargeRebate = rechargeRebate;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<AppKeyWord> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<AppKeyWord> keywordList) {
        this.keywordList = keywordList;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    /**
     * updateFlag, toped, mod, shared, speedUp and speed accept any int; no range or flag check is
     * made on the way in or out.
     */
    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public int getToped() {
        return toped;
    }

    public void setToped(int toped) {
        this.toped = toped;
    }

    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getHorizontallyKeyword() {
        return horizontallyKeyword;
    }

    public void setHorizontallyKeyword(String horizontallyKeyword) {
        this.horizontallyKeyword = horizontallyKeyword;
    }

    public TaskTimeInfo getTaskTimeLimit() {
        return taskTimeLimit;
    }

    /**
     * Stores the argument under taskTimeLimit despite the different parameter name, and
     * getTaskTimeLimit hands back that same object.
     */
    public void setTaskTimeLimit(TaskTimeInfo taskTimeInfo) {
        this.taskTimeLimit = taskTimeInfo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public void setQqGroupKey(String qqGroupKey) {
        this.qqGroupKey = qqGroupKey;
    }

    public String getEnterpriseQQUrl() {
        return enterpriseQQUrl;
    }

    public void setEnterpriseQQUrl(String enterpriseQQUrl) {
        this.enterpriseQQUrl = enterpriseQQUrl;
    }

    public String getEnterpriseQQ() {
        return enterpriseQQ;
    }

    public void setEnterpriseQQ(String enterpriseQQ) {
        this.enterpriseQQ = enterpriseQQ;
    }

    public int getGainPoints() {
        return gainPoints;
    }

    public void setGainPoints(int gainPoints) {
        this.gainPoints = gainPoints;
    }

    public int getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public void setAuxiliaryNum(int auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public int getScriptNum() {
        return scriptNum;
    }

    public void setScriptNum(int scriptNum) {
        this.scriptNum = scriptNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
    /**
     * Its matching setter, setTagList, sits at the end of the class.
     */
    public List<AppTag> getTagList() {
        return tagList;
    }

    public List<NoticeInfo> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<NoticeInfo> announcements) {
        this.announcements = announcements;
    }

    public List<KaiFuMsg> getCmsKaifus() {
        return cmsKaifus;
    }

    public void setCmsKaifus(List<KaiFuMsg> cmsKaifus) {
        this.cmsKaifus = cmsKaifus;
    }

    public List<CommentContent> getComments() {
        return comments;
    }

    public void setComments(List<CommentContent> comments) {
        this.comments = comments;
    }

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public int getForumCommenTotal() {
        return forumCommenTotal;
    }

    public void setForumCommenTotal(int forumCommenTotal) {
        this.forumCommenTotal = forumCommenTotal;
    }
    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getAppType() {
        return appType;
    }

    public int getCommenTotal() {
        return commenTotal;
    }

    public void setCommenTotal(int commenTotal) {
        this.commenTotal = commenTotal;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public List<AppDetailTabInfo> getTabList() {
        return tabList;
    }

    public void setTabList(List<AppDetailTabInfo> tabList) {
        this.tabList = tabList;
    }

    public String getKaifuTime() {
        return kaifuTime;
    }

    public void setKaifuTime(String kaifuTime) {
        this.kaifuTime = kaifuTime;
    }

    public String getKaifuName() {
        return kaifuName;
    }

    public void setKaifuName(String kaifuName) {
        this.kaifuName = kaifuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKaifuArea() {
        return kaifuArea;
    }

    public void setKaifuArea(String kaifuArea) {
        this.kaifuArea = kaifuArea;
    }

    public int getCompany() {
        return company;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLastModifier() {
        return lastModifier;
    }

    public void setLastModifier(int lastModifier) {
        this.lastModifier = lastModifier;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    /**
     * status and statusName are independent; setStatus does not change statusName, and the
     * reverse.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGmAppId() {
        return gmAppId;
    }

    public void setGmAppId(String gmAppId) {
        this.gmAppId = gmAppId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getAppMd5() {
        return appMd5;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPartnerCompany() {
        return partnerCompany;
    }

    public void setPartnerCompany(String partnerCompany) {
        this.partnerCompany = partnerCompany;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public void setQqGroup(String qqGroup) {
        this.qqGroup = qqGroup;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTagName2() {
        return tagName2;
    }

    public void setTagName2(String tagName2) {
        this.tagName2 = tagName2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public List<AppTag> getFileList() {
        return fileList;
    }

    public void setFileList(List<AppTag> fileList) {
        this.fileList = fileList;
    }

    public void setTagList(List<AppTag> tagList) {
        this.tagList = tagList;
    }



    /**
     * Builds a one-line summary of a fixed subset: eleven ints from appType to sysflag, the
     * strings from gameName to kaifuTime, tagList, tabList and fileList, then recommend, exclusive
     * and commenTotal. Fields such as appName, jumpUrl, size, userId and the keyword, comment and
     * video lists are left out. String values are wrapped in single quotes, so a null gameName
     * prints as gameName='null'. Lists print through their own toString, and a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "AppListInfo{" +
                "appType=" + appType +
                ", company=" + company +
                ", scriptNum=" + scriptNum +
                ", auxiliaryNum=" + auxiliaryNum +
                ", creator=" + creator +
                ", downloadCount=" + downloadCount +
                ", id=" + id +
                ", lastModifier=" + lastModifier +
                ", modelId=" + modelId +
                ", status=" + status +
                ", sysflag=" + sysflag +
                ", gameName='" + gameName + '\'' +

                ", appMd5='" + appMd5 + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", developer='" + developer + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", gameType='" + gameType + '\'' +
                ", modifiericon='" + icon + '\'' +
                ", introduction='" + introduction + '\'' +
                ", lastModifiedTime='" + lastModifiedTime + '\'' +
                ", name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", partnerCompany='" + partnerCompany + '\'' +

                ", qq='" + qq + '\'' +
                ", qqGroup='" + qqGroup + '\'' +
                ", remark='" + remark + '\'' +
                ", reserveTime='" + reserveTime + '\'' +
                ", sizeName='" + sizeName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", summary='" + summary + '\'' +
                ", tagName2='" + tagName2 + '\'' +
                ", title='" + title + '\'' +
                ", version='" + version + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", kaifuArea='" + kaifuArea + '\'' +
                ", kaifuName='" + kaifuName + '\'' +
                ", kaifuTime='" + kaifuTime + '\'' +
                ", tagList=" + tagList +
                ", tabList=" + tabList +
                ", fileList=" + fileList +
                ", recommend='" + recommend + '\'' +
                ", exclusive='" + exclusive + '\'' +
                ", commenTotal=" + commenTotal +
                '}';
    }
}
