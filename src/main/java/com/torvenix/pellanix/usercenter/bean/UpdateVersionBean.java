package com.torvenix.pellanix.usercenter.bean;

import kotlin.Metadata;

/**
 * 更新版本请求结果
 */
@Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00A2\u0006\u0002\u0010\u0002\u00A8\u0006\u0003"}, d2 = {"Lcom/torvenix/pellanix/usercenter/bean/UpdateVersionBean;", "", "()V", "userCenter_release"})
public final class UpdateVersionBean {
}
