package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/**
 * Speed settings of a game.
 */
public class AppTaurusExtendEntity implements Serializable {
    private int speedSwitch;

    public int getSpeedSwitch() {
        return speedSwitch;
    }

    public void setSpeedSwitch(int speedSwitch) {
        this.speedSwitch = speedSwitch;
    }

}
