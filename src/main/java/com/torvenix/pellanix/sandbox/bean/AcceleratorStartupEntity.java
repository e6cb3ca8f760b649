/*
 * Carries three accelerator results, latency, packet loss and the speed-up amount, as getter and
 * setter pairs.
 */
package com.torvenix.pellanix.sandbox.bean;

/**
 * 游戏加速器bean
 */
public class AcceleratorStartupEntity {
    /**
     * All three results are Strings, so they are held as the text given, and any numeric use needs
     * parsing by the caller.
     */
    private String networkDelay;//-加速后的网络延迟
    private String packetLossRate;//-加速后的丢包率。
    private String speedUpRange;//-加速后已经加速了多少。

    public String getNetworkDelay() {
        return networkDelay;
    }

    public String getPacketLossRate() {
        return packetLossRate;
    }

    public String getSpeedUpRange() {
        return speedUpRange;
    }

    public void setNetworkDelay(String networkDelay) {
        this.networkDelay = networkDelay;
    }

    public void setPacketLossRate(String packetLossRate) {
        this.packetLossRate = packetLossRate;
    }

    public void setSpeedUpRange(String speedUpRange) {
        this.speedUpRange = speedUpRange;
    }
}
