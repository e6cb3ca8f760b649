package com.torvenix.pellanix.basecommons.eventbus.app;

/**
 * 跳转主界面EventBus
 */
public final class GotoMainEvent {
}
