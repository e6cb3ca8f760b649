package com.torvenix.virutalbox_floating.bean;

/**
 * Real-name and anti-addiction state the host sends to the float window of a game (JSON).
 * frameType picks the prompt; countdown/popupTime are in seconds.
 */
public class AuthBean {
    public boolean isNeedAntiAddiction;
    public int frameType;
    public int popupTime;
    public int countdown;
    public String countdownSwitch;
    public String content;
    public int bmdCount;
    public int gameAgeAppropriate;
    public String gameDownloadSwitch;
    public int commonRealNameStatus;
    public int commonAdultStatus;

    @Override
    public String toString() {
        return "AuthBean{isNeedAntiAddiction=" + isNeedAntiAddiction + ", frameType=" + frameType
                + ", countdown=" + countdown + ", countdownSwitch=" + countdownSwitch + '}';
    }
}
