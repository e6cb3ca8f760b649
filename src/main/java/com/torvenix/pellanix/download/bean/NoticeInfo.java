package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * An announcement of a game.
 */
public class NoticeInfo implements Serializable {
}
