package com.torvenix.pellanix.usercenter.bean;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

/**
 * 新的vip等级数据列表
 */
@Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\u0000\u001C\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0007\n\u0002\u0010\u000E\n\u0002\b\u0007\n\u0002\u0010\b\n\u0002\b\u001B\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002R\u001C\u0010\u0003\u001A\u0004\u0018\u00010\u0000X\u0086\u000E¢\u0006\u000E\n\u0000\u001A\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007R\u0013\u0010\b\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\n\u0010\u000BR\u0013\u0010\f\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\r\u0010\u000BR\u0013\u0010\u000E\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\u000F\u0010\u000BR\u0014\u0010\u0010\u001A\u00020\u0011X\u0086D¢\u0006\b\n\u0000\u001A\u0004\b\u0012\u0010\u0013R\u0013\u0010\u0014\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\u0015\u0010\u000BR\u0014\u0010\u0016\u001A\u00020\u0011X\u0086D¢\u0006\b\n\u0000\u001A\u0004\b\u0017\u0010\u0013R\u0013\u0010\u0018\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\u0019\u0010\u000BR\u0013\u0010\u001A\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\u001B\u0010\u000BR\u0014\u0010\u001C\u001A\u00020\u0011X\u0086D¢\u0006\b\n\u0000\u001A\u0004\b\u001D\u0010\u0013R\u0014\u0010\u001E\u001A\u00020\u0011X\u0086D¢\u0006\b\n\u0000\u001A\u0004\b\u001F\u0010\u0013R\u0014\u0010 \u001A\u00020\u0011X\u0086D¢\u0006\b\n\u0000\u001A\u0004\b!\u0010\u0013R\u0013\u0010\"\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b#\u0010\u000BR\u0013\u0010$\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b%\u0010\u000BR\u0013\u0010&\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b\'\u0010\u000BR\u0013\u0010(\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b)\u0010\u000BR\u0013\u0010*\u001A\u0004\u0018\u00010\t¢\u0006\b\n\u0000\u001A\u0004\b+\u0010\u000B¨\u0006,"}, d2 = {"Lcom/torvenix/pellanix/usercenter/bean/NewVipListBean;", "", "()V", "a", "getA", "()Lcom/torvenix/pellanix/usercenter/bean/NewVipListBean;", "setA", "(Lcom/torvenix/pellanix/usercenter/bean/NewVipListBean;)V", "code", "", "getCode", "()Ljava/lang/String;", "desc", "getDesc", "detailsImage", "getDetailsImage", "functionFlag", "", "getFunctionFlag", "()I", "icon", "getIcon", "id", "getId", "introduce", "getIntroduce", "jumpUrl", "getJumpUrl", "level", "getLevel", "order", "getOrder", "permissionMark", "getPermissionMark", "privilegeIcon", "getPrivilegeIcon", "privilegeName", "getPrivilegeName", "smallIcon", "getSmallIcon", "titleColor", "getTitleColor", "unPrivilegeIcon", "getUnPrivilegeIcon", "userCenter_release"})
public final class NewVipListBean {
    @Nullable
    private String code;
    /**
     * 特权名称
     */
    @Nullable
    private String privilegeName;
    /**
     * 标题颜色
     */
    @Nullable
    private String titleColor;
    private int functionFlag;
    /**
     * 特权图标（已开通）
     */
    @Nullable
    private String privilegeIcon;
    /**
     * 特权权限标识
     */
    private int permissionMark;
    /**
     * 位置
     */
    private int order;
    /**
     * 特权描述
     */
    @Nullable
    private String desc;
    /**
     * 特权作用
     */
    @Nullable
    private String introduce;
    @Nullable
    private String icon;
    /**
     * 详情图
     */
    @Nullable
    private String detailsImage;
    private int id;
    @Nullable
    private String smallIcon;
    /**
     * 特权等级
     */
    private int level;
    @Nullable
    private String jumpUrl;
    /**
     * 特权图标（未开通）
     */
    @Nullable
    private String unPrivilegeIcon;
    @Nullable
    private NewVipListBean a;

    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final String getPrivilegeName() {
        return privilegeName;
    }

    @Nullable
    public final String getTitleColor() {
        return titleColor;
    }

    public final int getFunctionFlag() {
        return functionFlag;
    }

    @Nullable
    public final String getPrivilegeIcon() {
        return privilegeIcon;
    }

    public final int getPermissionMark() {
        return permissionMark;
    }

    public final int getOrder() {
        return order;
    }

    @Nullable
    public final String getDesc() {
        return desc;
    }

    @Nullable
    public final String getIntroduce() {
        return introduce;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    @Nullable
    public final String getDetailsImage() {
        return detailsImage;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final String getSmallIcon() {
        return smallIcon;
    }

    public final int getLevel() {
        return level;
    }

    @Nullable
    public final String getJumpUrl() {
        return jumpUrl;
    }

    @Nullable
    public final String getUnPrivilegeIcon() {
        return unPrivilegeIcon;
    }

    @Nullable
    public final NewVipListBean getA() {
        return this.a;
    }

    public final void setA(@Nullable NewVipListBean a) {
        this.a = a;
    }
}
