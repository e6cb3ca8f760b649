/*
 * Horizontal app cell with a rounded icon that carries corner marks, a name, an optional key label
 * and a download button, all filled by setters after construction. It implements AppButton so a
 * download component can hand it AppInfo and a click listener, and both go to the download button.
 * A key type string sets the mode once setKeyState and setDownBtn are called with it. Type "5"
 * shows the key label and hides the button, "6" hides both, and any other type leaves the label
 * untouched and shows the button.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton;
import com.torvenix.downframework.data.entity.AppInfo;

import java.util.List;

import app.download.AppButton;

public class BmRecommendAppItemH extends LinearLayout implements AppButton {
    public BmRoundCardImageView icon;
    public TextView name;
    public BmDetailProgressNewButton downloadBtn;
    public TextView keyView;
    /**
     * These are compared with TextUtils.equals, so a null key type matches neither value.
     */
    public String showKeyType = "5";
    public String hideKeyType = "6";


    public BmRecommendAppItemH(Context context) {
        super(context);
        initView();
    }

    public BmRecommendAppItemH(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BmRecommendAppItemH(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        View.inflate(getContext(), R.layout.home_horizontal_view_item, this);
        icon = findViewById(R.id.id_iv_recommend_icon);
        name = findViewById(R.id.id_tv_recommend_name);
        downloadBtn = findViewById(R.id.id_btn_recommend_down);
        keyView = findViewById(R.id.id_tv_recommend_key);
    }

    /**
     * Type "5" with text "Beta" shows "Beta", while type "5" with empty text makes the label
     * invisible but keeps its space. Type "6" removes the label from layout.
     */
    public void setKeyState(String keyTypeStr, String keyType) {
        if (TextUtils.equals(showKeyType, keyType)) {
            if (!TextUtils.isEmpty(keyTypeStr)) {
                keyView.setText(keyTypeStr);
                keyView.setVisibility(VISIBLE);
            }else {
                keyView.setVisibility(INVISIBLE);
            }
        } else if (TextUtils.equals(hideKeyType, keyType)) {
            keyView.setVisibility(GONE);
        }
    }

    public BmDetailProgressNewButton getBtn() {
        return downloadBtn;
    }

    public BmRoundCardImageView getIcon() {
        return icon;
    }

    /**
     * 设置角标
     *
     * @param appCornerMarkEntities 角标集合
     */
    public void setAppCornerMark(List<AppCornerMarkEntity> appCornerMarkEntities) {
        icon.setTagImage(appCornerMarkEntities);
    }

    @Override
    public void bindAppInfo(AppInfo appInfo) {
        // The whole AppInfo goes to the button's setText overload rather than a plain string.
        downloadBtn.setText(appInfo);
    }

    public  void setDownBtn(String keyType) {
        // Any other type, including null, makes the button visible.
        if (TextUtils.equals(showKeyType, keyType) || TextUtils.equals(hideKeyType, keyType)) {
            downloadBtn.setVisibility(GONE);
        } else {
            downloadBtn.setVisibility(VISIBLE);
        }
    }

    public void setIcon(String iconStr) {
        if (!TextUtils.isEmpty(iconStr)) {
            icon.setIconImage(iconStr);
        } else {
            // A null or empty address falls back to the bundled default icon resource instead of
            // loading.
            icon.setIconImage(R.drawable.default_icon);
        }
    }

    public void setMaxEms(int maxEms) {
        name.setMaxEms(maxEms);
    }

    @SuppressLint("SetTextI18n")
    public void setName(String nameStr) {
        // A null or empty name leaves the previous text unchanged.
        if (!TextUtils.isEmpty(nameStr)) {
            name.setText(nameStr);
        }
    }

    public void setTextColor(int color) {
        name.setTextColor(color);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {

    }

    @Override
    public void setProgress2(int allSize) {

    }

    @Override
    public void setOnButtonListener(OnClickListener listener) {
        // Only the download button receives this listener; the rest of the cell is not wired to it
        // here.
        downloadBtn.setOnClickListener(listener);
    }
}
