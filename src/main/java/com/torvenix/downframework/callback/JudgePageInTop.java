package com.torvenix.downframework.callback;

/**
 * A home tab page that can tell whether it is scrolled to its top (speed entry shown).
 */
public interface JudgePageInTop {
    boolean isSpeedEnabled();
}
