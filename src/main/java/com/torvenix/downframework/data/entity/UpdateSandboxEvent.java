package com.torvenix.downframework.data.entity;

/**
 消息：更新沙箱
 */
public class UpdateSandboxEvent {
}
