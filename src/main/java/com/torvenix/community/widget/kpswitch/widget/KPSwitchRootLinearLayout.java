/*
 * Serves as the root layout that holds the panel and keyboard area, with a RootHelper created in
 * each of the four constructors. On every measure pass it reads the offered size and hands it to
 * the helper before LinearLayout measures its children, so anything the helper adjusts applies in
 * that same pass.
 */
package com.torvenix.community.widget.kpswitch.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import panelhelper.RootHelper;

/**
 * The root layout of panels and keyboard.
 */
public class KPSwitchRootLinearLayout extends LinearLayout {

    public RootHelper helper;

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHelper();
    }

    /**
     * Being final, this cannot be overridden by a subclass, so calling it from the constructors
     * never runs subclass code before that subclass has been initialised.
     */
    public final void initHelper() {

        helper = new RootHelper(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Pass the measured size to the helper before measuring children.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // MeasureSpec.getSize drops the mode, so the helper receives the pixel size whether the
        // spec is EXACTLY, AT_MOST or UNSPECIFIED.
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Must come before super.onMeasure, otherwise the children would be measured before the
        // helper has seen the new size.
        helper.handleBeforeMeasure(width, height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
