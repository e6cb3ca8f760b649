package com.torvenix.pellanix.basecommons.eventbus.transaction;

/**
 * 充值成功EventBus
 */
public final class RechargeSuccessBus {
}
