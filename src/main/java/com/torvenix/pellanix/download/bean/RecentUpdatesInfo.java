package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * The newest update of a game.
 */
public class RecentUpdatesInfo implements Serializable {
}
