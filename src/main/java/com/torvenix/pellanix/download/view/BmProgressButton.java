/*
 * Button view that inflates its own layout and shows a download or app state as a text label on a
 * background drawable. The styled attribute read at construction gives a status that picks the
 * first background. After that, setText(AppInfo) rewrites the label and background from the app's
 * install status and download state. The click listener goes on the inner text view, not on this
 * layout.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.downframework.data.entity.AppInfo;

import app.download.AppButton;

/**
 * 进度按钮
 */
public class BmProgressButton extends FrameLayout implements AppButton {

    public TextView buttonText;
    /**
     * The code constructor passes null attrs, so status falls back to 0 there. Later calls to
     * setStatus change only the background used for the waiting state in setText(AppInfo).
     */
    public int status;

    public BmProgressButton(Context context) {
        super(context);
        // readAttributes has to run before initView, because initView chooses the first background
        // from status.
        this.readAttributes(context, null);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BmAppInfoButtonAttr);
        status = array.getInteger(R.styleable.BmAppInfoButtonAttr_btn_status, 0);
        array.recycle();
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.app_info_item, this);
        buttonText = findViewById(R.id.id_btn_progressButton_button);
        // Any status other than -1 through 5 leaves the inflated default background and text
        // colour unchanged.
        switch (status) {
            case 0:
            case 5:
                setBackgroundResource(R.drawable.bm_selector_button_newblue);
                buttonText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                setBackgroundResource(R.drawable.bm_selector_button_newblue);
                break;
            case -1:
                setBackgroundResource(R.drawable.bm_selector_button_white_transparent);
                buttonText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                break;
        }
    }

    @Override
    public void setOnButtonListener(OnClickListener listener) {
        // A null listener is ignored, so a listener attached earlier stays in place.
        if (listener != null) {
            buttonText.setOnClickListener(listener);
        }
    }

    @Override
    public void bindAppInfo(AppInfo appInfo) {
        setText(appInfo);
    }

    public BmProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
        initView(context);
    }

    public BmProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
        initView(context);
    }


    public final void setTextAndColor(String s, int color) {
        // The colour is applied before the text, so the new label never shows in the old colour.
        setTextColor(color);
        setText(s);
    }

    public void setText(CharSequence text) {
        buttonText.setText(text);
        // requestLayout makes the label get measured again, so a longer or shorter string resizes
        // the view.
        buttonText.requestLayout();
    }

    public void setTextColor(int color) {
        buttonText.setTextColor(color);
    }

    @Override
    public void setProgress2(int progress2) {
    }

    @Override
    public void setProgressBarVisibility(int visibility) {

    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(AppInfo appInfo) {
        if(appInfo == null)
            return;
        // Install status 1, 2 or 4 is checked first and overrides the download state. For example,
        // appstatus 2 shows "启动" on green whatever getState returns.
        if (appInfo.getAppstatus() == 1) {
            setTextAndColor("安装中", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newblue);

        } else if (appInfo.getAppstatus() == 2) {
            setTextAndColor("启动", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newgreen);

        } else if (appInfo.getAppstatus() == 4) {
            setTextAndColor("开始玩", Color.parseColor("#ffffff"));
            setBackgroundResource(R.drawable.bm_selector_button_newgreen);

        } else {
            // Reached only when the install status is not 1, 2 or 4. Any state outside -1 through
            // 9 leaves the text and background from the previous call.
            switch (appInfo.getState()) {
                case -1:
                case 8:
                    // For example, state 8 with getSecondPlay() == 1 shows "秒玩" on blue, and any
                    // other value of getSecondPlay shows "下载".
                    setTextAndColor(appInfo.getSecondPlay() == 1 ? "秒玩" : "下载", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 5:
                    setTextAndColor("安装", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 4:
                    setTextAndColor("继续", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 1:
                case 2:
                    setTextAndColor("暂停", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 3:
                case 6:
                    setTextAndColor("重试", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue_white);
                    break;
                case 7:
                    setTextAndColor("更新", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
                case 0:
                    setTextAndColor("等待", Color.parseColor("#ffffff"));
                    // Only the waiting state looks at the attribute status: -1 gives the white
                    // transparent background, and every other value gives blue.
                    if (status == -1) {
                        setBackgroundResource(R.drawable.bm_selector_button_white_transparent);
                    } else {
                        setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    }
                    break;
                case 9: // 正在校验
                    setTextAndColor("检验中", Color.parseColor("#ffffff"));
                    setBackgroundResource(R.drawable.bm_selector_button_newblue);
                    break;
            }
        }
    }

}
