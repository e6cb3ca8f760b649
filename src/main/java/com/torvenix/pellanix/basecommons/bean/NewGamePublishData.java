package com.torvenix.pellanix.basecommons.bean;

/**
 * A row of the new-game list: a date header or a game.
 */
public class NewGamePublishData implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private String title;
    private AppInfoEntity appInfoEntity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AppInfoEntity getAppInfoEntity() {
        return appInfoEntity;
    }

    public void setAppInfoEntity(AppInfoEntity appInfoEntity) {
        this.appInfoEntity = appInfoEntity;
    }

    public NewGamePublishData(String title) {
        this.title = title;
    }

    public NewGamePublishData(AppInfoEntity appInfoEntity) {
        this.appInfoEntity = appInfoEntity;
    }

    @Override
    public int getItemType() {
        // 1: a date header (title only), 0: a game
        return appInfoEntity == null ? 1 : 0;
    }
}
