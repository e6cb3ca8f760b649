package com.torvenix.community.widget.kpswitch.widget;

/**
 * 与软键盘互斥显示的面板：键盘弹出时面板让位，键盘收起后面板按键盘的高度显示
 */
public interface IPanelConflictLayout {
    boolean isKeyboardShowing();

    boolean isVisible();

    void handleShow();

    void handleHide();

    void setIgnoreRecommendHeight(boolean isIgnoreRecommendHeight);

    /** 键盘高度变化时，面板按新高度显示 */
    void refreshHeight(int recommendHeight);

    void onKeyboardShowing(boolean keyboardShowing);
}
