package com.torvenix.pellanix.basecommons.bean;

import com.torvenix.pellanix.bean.VipCustomerBean;

/**
 * A notice or activity pop-up, with its button and the goods it offers.
 */
public class CommonActivityInfo {
    private int id;
    private long appid;
    private String title;
    private String name;
    private String content;
    private String openImgUrl;
    private Integer type;
    private String btnName;
    private String btnUrl;
    private String jumpRule;
    private int gameAgeAppropriate;
    private java.util.List<GoodInfo> goods;
    private VipCustomerBean vipCustomerService;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpenImgUrl() {
        return openImgUrl;
    }

    public void setOpenImgUrl(String openImgUrl) {
        this.openImgUrl = openImgUrl;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public String getBtnUrl() {
        return btnUrl;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public String getJumpRule() {
        return jumpRule;
    }

    public void setJumpRule(String jumpRule) {
        this.jumpRule = jumpRule;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public java.util.List<GoodInfo> getGoods() {
        return goods;
    }

    public void setGoods(java.util.List<GoodInfo> goods) {
        this.goods = goods;
    }

    public VipCustomerBean getVipCustomerService() {
        return vipCustomerService;
    }

    public void setVipCustomerService(VipCustomerBean vipCustomerService) {
        this.vipCustomerService = vipCustomerService;
    }

}
