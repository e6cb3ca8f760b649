package com.torvenix.downframework.data.entity;

/**
 消息：沙箱已卸载
 */
public class UnSandboxEvent {
}
