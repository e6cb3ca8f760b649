/*
 * Title bar with left, middle and right text slots plus a clickable more area. setTitles hides the
 * whole bar when all three strings are empty and otherwise shows it. Each slot is shown with its
 * text only when its string is non-empty. The more view is made visible whenever a left or right
 * title is set, and nothing in this class hides it again.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

public class BmHomepageTitleView extends RelativeLayout {

    public TextView leftTitle;
    public TextView middleTitle;
    public TextView rightTitle;
    public RelativeLayout moreLayout;
    public View moreView;

    public BmHomepageTitleView(Context context) {
        super(context);
        initView();
    }

    public BmHomepageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmHomepageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTitles(String leftTitleStr,String middleTitleStr,String rightTitleStr) {
        // For example, ("Hot", "", "") keeps the bar visible, shows only the left title, and hides
        // the middle and right slots.
        if (TextUtils.isEmpty(leftTitleStr) && TextUtils.isEmpty(middleTitleStr) && TextUtils.isEmpty(rightTitleStr)) {
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            setLeftTitle(leftTitleStr);
            setRightTitle(rightTitleStr);
            setMiddleTitle(middleTitleStr);
        }

        // The slot setters also run here for either branch, so the slots are updated even while
        // the whole bar is gone.
        setLeftTitle(leftTitleStr);
        setRightTitle(rightTitleStr);
        setMiddleTitle(middleTitleStr);
    }

    private void setMiddleTitle(String middleTitleStr) {
        if (!TextUtils.isEmpty(middleTitleStr)) {
            middleTitle.setVisibility(VISIBLE);
            middleTitle.setText(middleTitleStr);
        }else {
            middleTitle.setVisibility(GONE);
        }
    }

    private void setRightTitle(String rightTitleStr) {
        if (!TextUtils.isEmpty(rightTitleStr)) {
            rightTitle.setVisibility(VISIBLE);
            rightTitle.setText(rightTitleStr);
            // A right title also reveals the more view.
            moreView.setVisibility(VISIBLE);
        }else {
            rightTitle.setVisibility(GONE);
        }

    }

    private void setLeftTitle(String leftTitleStr) {
        if (!TextUtils.isEmpty(leftTitleStr)) {
            leftTitle.setVisibility(VISIBLE);
            moreView.setVisibility(VISIBLE);
            leftTitle.setText(leftTitleStr);
        }else {
            leftTitle.setVisibility(GONE);
        }
    }

    /**
     * Called from every constructor, so the title views exist before setTitles or any slot setter
     * dereferences them.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.bm_view_homepage_title, this);
        leftTitle = findViewById(R.id.id_tv_homepage_leftTitle);
        middleTitle = findViewById(R.id.id_tv_homepage_middleTitle);
        rightTitle = findViewById(R.id.id_tv_homepage_rightTitle);
        moreView = findViewById(R.id.view_homepage_more);
        moreLayout = findViewById(R.id.relat_homepage_more);
    }

    public void setRightTitleClickListener(OnClickListener onClickListener) {
        // The listener goes on the whole more area, not only on the right title text.
        moreLayout.setOnClickListener(onClickListener);
    }
}
