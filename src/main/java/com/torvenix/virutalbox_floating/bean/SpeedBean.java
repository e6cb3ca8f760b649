package com.torvenix.virutalbox_floating.bean;

/**
 * Speed-up settings of the running game: tip text, largest multiple and the speed file.
 */
public class SpeedBean {
    public String tips;
    public String maxSpeedMultiple;
    public String speedFileName;
}
