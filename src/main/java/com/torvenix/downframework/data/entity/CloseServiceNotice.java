package com.torvenix.downframework.data.entity;

/**
 消息：没有进行中的下载，关闭下载服务的前台通知
 */
public class CloseServiceNotice {
}
