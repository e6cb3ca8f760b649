package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * A comment on a game.
 */
public class CommentContent implements Serializable {
}
