/*
 * Holds one home-screen entry with an image, a jump target, contact channels and display data,
 * with a getter and setter for every field. It implements Serializable, and since every field is a
 * String or an int, Java serialization writes it in full. Unset ints read 0 and unset Strings read
 * null.
 */
package com.torvenix.pellanix.sandbox.bean;

import java.io.Serializable;

public class BmHomePeacockData implements Serializable {

    /**
     * id and dataId are separate fields; dataId has its own setter and is not derived from id.
     */
    private int id;
    private int type;
    /**
     * jumpType is an int code kept next to jumpUrl; this class does not check that the two agree.
     */
    private int jumpType;
    private String jumpUrl;
    private String webchat;//微信
    /**
     * Two fields hold enterprise QQ data, this one and enterpriseQQUrl, and each is set on its
     * own.
     */
    private String enterpriseQQ;//企业QQ
    private String officialQq;//官方QQ
    private String serviceQq;//客服QQ
    private String enterpriseQQUrl;//企业QQ链接
    /**
     * groupKey and filter are free Strings with no format check in this class.
     */
    private String groupKey;
    private String filter;
    private String name;
    private int source;//来源
    private int dataId;//数据ID
    /**
     * An int rather than a date type, so any time unit and conversion are left to the code that
     * reads it.
     */
    private int overTime;//结束时间
    private String imgUrl;//图片
    /**
     * The user group the splash ad targets (1: users still to be won); the splash screen reads it.
     */
    private int taurusUserTag;
    /**
     * Where the splash ad came from; the splash screen keeps it per ad id to rotate its ads.
     */
    private int openSyvimexSource;

    /**
     * Returns 0 when never set, a value distinct from the tag 1 named in the field's note.
     */
    public int getTaurusUserTag() {
        return taurusUserTag;
    }

    public void setTaurusUserTag(int taurusUserTag) {
        this.taurusUserTag = taurusUserTag;
    }

    /**
     * Defaults to 0, like the other int fields, when no source has been set.
     */
    public int getOpenSyvimexSource() {
        return openSyvimexSource;
    }

    public void setOpenSyvimexSource(int openSyvimexSource) {
        this.openSyvimexSource = openSyvimexSource;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getWebchat() {
        return webchat;
    }

    public String getEnterpriseQQ() {
        return enterpriseQQ;
    }

    public String getOfficialQq() {
        return officialQq;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getEnterpriseQQUrl() {
        return enterpriseQQUrl;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }

    public int getDataId() {
        return dataId;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setWebchat(String webchat) {
        this.webchat = webchat;
    }

    public void setEnterpriseQQ(String enterpriseQQ) {
        this.enterpriseQQ = enterpriseQQ;
    }

    public void setOfficialQq(String officialQq) {
        this.officialQq = officialQq;
    }

    public void setServiceQq(String serviceQq) {
        this.serviceQq = serviceQq;
    }

    public void setEnterpriseQQUrl(String enterpriseQQUrl) {
        this.enterpriseQQUrl = enterpriseQQUrl;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
