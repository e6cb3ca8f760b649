package com.torvenix.pellanix.basecommons.bean;

/**
 * What a user needs before commenting.
 */
public class CommentLimitInfo {
}
