package com.torvenix.pellanix.bean;

/**
 * The reward for comments.
 */
public class CommentRewardBean {
}
