package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * The tool circle page of a game.
 */
public class ToolAppCircleEntity implements Serializable {
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
