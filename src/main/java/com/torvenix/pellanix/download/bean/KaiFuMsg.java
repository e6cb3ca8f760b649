package com.torvenix.pellanix.download.bean;

import java.io.Serializable;

/**
 * An open-server entry of a game.
 */
public class KaiFuMsg implements Serializable {
}
