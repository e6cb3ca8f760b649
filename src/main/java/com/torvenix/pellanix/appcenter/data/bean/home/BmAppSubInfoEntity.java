package com.torvenix.pellanix.appcenter.data.bean.home;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppCountEntity;
import com.torvenix.pellanix.basecommons.bean.AppDetailEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity;
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;
import com.torvenix.pellanix.basecommons.bean.AppPromoteImagesEntity;
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription;
import com.torvenix.pellanix.basecommons.bean.TagAppTop;
import com.torvenix.pellanix.basecommons.bean.TagsEntity;
import java.util.List;

/** A game inside a home entry (the games of a category slide, a topic...). */
public class BmAppSubInfoEntity implements java.io.Serializable {
    private AppEntity app;
    private AppPackageEntity androidPackage;
    private AppDetailEntity appDetail;
    private AppCountEntity appCount;
    private AppQqGameEntity appQqGame;
    private TagAppTop tagAppTop;
    private NewAppSubscription newAppSubscription;
    private String firstKeyword;
    private String updateKeyword;
    private List<AppCornerMarkEntity> appCornerMarks;
    private List<AppKeywordsEntity> appKeywords;
    private List<TagsEntity> tags;
    private List<GameCharacteristicEntity> featureProperties;
    private List<AppPromoteImagesEntity> appPromoteImages;
    private transient AppInfo downloadAppInfo;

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

    public List<AppPromoteImagesEntity> getAppPromoteImages() {
        return appPromoteImages;
    }

    public void setAppPromoteImages(List<AppPromoteImagesEntity> appPromoteImages) {
        this.appPromoteImages = appPromoteImages;
    }

    public AppInfo getDownloadAppInfo() {
        return downloadAppInfo;
    }

    public void setDownloadAppInfo(AppInfo downloadAppInfo) {
        this.downloadAppInfo = downloadAppInfo;
    }
}
