package com.torvenix.pellanix.basecommons.eventbus.usercenter;

/**
 * 1键注册/登录 EventBus
 */
public final class OneKeyLoginEvent {
}
