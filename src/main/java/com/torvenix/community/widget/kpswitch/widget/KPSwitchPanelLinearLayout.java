/*
 * Acts as the panel shown in place of the soft keyboard by passing almost all of its behaviour to
 * a PanelHelper built in each constructor. Each measure pass goes through the helper, which
 * returns the width and height specs LinearLayout actually measures with. Outside callers'
 * visibility changes pass the helper's filter first, while handleShow calls the superclass
 * directly. Keyboard state is pushed in through onKeyboardShowing and read back through
 * isKeyboardShowing.
 */
package com.torvenix.community.widget.kpswitch.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import panelhelper.PanelHelper;

/**
 * A layout used as panel of keyboard.<br>
 */
public class KPSwitchPanelLinearLayout extends LinearLayout
        implements IPanelConflictLayout {

    /**
     * Assigned by initPanel in every constructor, so all the overridden methods below can use it
     * without a null check once construction has finished.
     */
    public PanelHelper panelHelper;

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
        initPanel(null);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanel(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanel(attrs);
    }

    private void initPanel(AttributeSet attrs) {
        panelHelper= new PanelHelper(this,attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper returns a two-element array, with index 0 as the width spec and index 1 as
        // the height spec. The panel's final size is therefore whatever the helper decides, not
        // the raw specs from the parent.
        int[] measureSpec = panelHelper.processOnMeasure(widthMeasureSpec,heightMeasureSpec);

        super.onMeasure(measureSpec[0],measureSpec[1]);
    }

    @Override
    public boolean isKeyboardShowing() {
        return panelHelper.isKeyboardShowing();
    }

    @Override
    public void handleHide() {
        panelHelper.handleHide();
    }

    @Override
    public void handleShow() {
        // Show directly, bypassing the visibility filter
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // A true result means the helper has taken the request over, so the view's own visibility
        // is left unchanged.
        if (panelHelper.filterSetVisibility(visibility)) {
            return;
        }
        super.setVisibility(visibility);
    }

    @Override
    public void setIgnoreRecommendHeight(boolean isIgnoreRecommendHeight) {
        panelHelper.setIgnoreRecommendHeight(isIgnoreRecommendHeight);
    }

    @Override
    public void refreshHeight(int recommendHeight) {
        panelHelper.resetToRecommendPanelHeight(recommendHeight);
    }

    @Override
    public boolean isVisible() {
        return panelHelper.isVisible();
    }

    @Override
    public void onKeyboardShowing(boolean keyboardShowing) {
        panelHelper.setIsKeyboardShowing(keyboardShowing);
    }
}
