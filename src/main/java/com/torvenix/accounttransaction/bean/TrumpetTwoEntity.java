package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 我的小号列表的第二级：一个小号，挂在 parentId 所指的游戏下。
 * noBind 为 true 时游戏已下架或不可用，不能绑定；check 是编辑删除时的勾选状态。
 */
public class TrumpetTwoEntity extends BaseNode {

    private int parentId;
    private int childUserId;
    private String name;
    private String roleName;
    private String tips;
    private int sourceType;
    private int availableness;
    private boolean flag;
    private boolean noBind;
    private boolean check;
    private int activationStatus;
    private String buyDate;
    private String createDate;
    private long currentTotalRecharge;
    private long totalRecharge;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAvailableness() {
        return availableness;
    }

    public void setAvailableness(int availableness) {
        this.availableness = availableness;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isNoBind() {
        return noBind;
    }

    public void setNoBind(boolean noBind) {
        this.noBind = noBind;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(int activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getCurrentTotalRecharge() {
        return currentTotalRecharge;
    }

    public void setCurrentTotalRecharge(long currentTotalRecharge) {
        this.currentTotalRecharge = currentTotalRecharge;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
