package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * A video of a game.
 */
public class AppDetailVideo implements Serializable {
}
