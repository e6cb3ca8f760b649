package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * A promotion image of a game.
 */
public class AppPromoteImagesEntity implements Serializable {
    private String promoteImage;

    public String getPromoteImage() {
        return promoteImage;
    }

    public void setPromoteImage(String promoteImage) {
        this.promoteImage = promoteImage;
    }

}
