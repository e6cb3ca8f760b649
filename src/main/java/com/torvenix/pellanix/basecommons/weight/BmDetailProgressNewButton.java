package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.basecommons.R;

import app.download.AppButton;

/**
 * Download/launch button of the game lists: maps an app's install status and download state to a
 * label, a background and a progress bar, as the detail page's AppDetailProgressButton does.
 */
public class BmDetailProgressNewButton extends FrameLayout implements AppButton {

    private TextView textView;
    private ProgressBar progressBar;

    /**
     * Label for the not-downloaded states; setText(AppInfo) shows another for the speed and mod
     * editions, and setDownString sets it (e.g. "预下载").
     */
    private String downString = "下载";

    public BmDetailProgressNewButton(Context context) {
        super(context);
        init(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BmDetailProgressNewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_detail_progress_new_button, this);
        textView = findViewById(R.id.tv_detail_progress_new);
        progressBar = findViewById(R.id.pb_detail_progress_new);
        setText(downString);
    }

    public void setDownString(String downString) {
        this.downString = downString;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextSize(int sp) {
        textView.setTextSize(sp);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public int getProgress2() {
        return getProgress();
    }

    /** The download progress, shown on the bar and as the percentage label. */
    @Override
    public void setProgress2(int progress) {
        setProgress(progress);
        setText(progress + "%");
    }

    public void updateProgress(int progress) {
        setProgress2(progress);
    }

    public void showProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        setProgress2(progress);
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setOnButtonListener(OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }

    @Override
    public void bindAppInfo(AppInfo info) {
        setText(info);
    }

    /** The mod or second-play flag left of the label. */
    public void showPlayIcon(boolean show, int secondPlay) {
        int icon = show ? (secondPlay == 1 ? R.drawable.ic_seconds : R.drawable.icon_mod_flag) : 0;
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    private void applyStyle(String text, int progress) {
        setTextColor(Color.WHITE);
        setText(text);
        setProgress(progress);
    }

    private void setBarDrawable(String sign) {
        boolean signEdition = "1".equals(sign) || "3".equals(sign);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                signEdition ? R.drawable.app_shape_sign_progress_new : R.drawable.app_shape_progress_new));
    }

    private void setEditionBackground(AppInfo appInfo) {
        String sign = appInfo.getSign();
        if ("1".equals(sign) || "4".equals(sign)) {
            setBackgroundResource(appInfo.getSecondPlay() == 1
                    ? R.drawable.bm_shape_bg_color_8bcc00_r22 : R.drawable.app_button_red);
        } else {
            setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22);
        }
    }

    /**
     * Install status 1 (installing), 2 (installed), 4 (playable) and the reservation states 5 (open) and 6
     * (reserved) win over the download state;
     * otherwise the download state picks the label. A null info leaves the button as it is.
     */
    public void setText(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        int progress = appInfo.getProgress();
        String sign = appInfo.getSign();
        showPlayIcon(false, 0);
        switch (appInfo.getAppstatus()) {
            case 1:
                applyStyle("安装中", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22);
                return;
            case 2: {
                progressBar.setVisibility(View.GONE);
                String launch = "启动";
                if ("2".equals(sign) || "1".equals(sign) || "4".equals(sign)) {
                    if (appInfo.getSecondPlay() != 1 && appInfo.getTimeseconds() != 0L) {
                        launch = "mod".equals(appInfo.getModName()) && !appInfo.getSpeedMode()
                                ? getContext().getString(R.string.mod_start) : "启动变速版";
                    }
                } else if ("3".equals(sign)) {
                    launch = "启动脚本版";
                } else if (appInfo.getHasSpeedEdition() && "0".equals(sign)) {
                    launch = "启动绿色版";
                }
                applyStyle(launch, progress);
                if ("4".equals(sign)) {
                    showPlayIcon(true, appInfo.getSecondPlay());
                }
                setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22);
                return;
            }
            case 4:
                progressBar.setVisibility(View.GONE);
                applyStyle("开始玩", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22);
                return;
            case 5: // 可预约
                progressBar.setVisibility(View.GONE);
                applyStyle("预约", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22);
                return;
            case 6: // 已预约
                progressBar.setVisibility(View.GONE);
                applyStyle("已预约", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                return;
            default:
                break;
        }
        String down = downString;
        if ("2".equals(sign) || "1".equals(sign)) {
            down = "下载变速版";
        } else if ("4".equals(sign)) {
            if (appInfo.getSpeedMode()) {
                down = getContext().getString(R.string.import_mod_speed);
            } else if ("mod".equals(appInfo.getModName())) {
                down = getContext().getString(R.string.mod_start);
            }
            showPlayIcon(true, appInfo.getSecondPlay());
        }
        switch (appInfo.getState()) {
            case -1: // 未下载
                progressBar.setVisibility(View.GONE);
                applyStyle(appInfo.getSecondPlay() == 1 ? "秒玩" : down, progress);
                setEditionBackground(appInfo);
                break;
            case 0: // 排队中
                progressBar.setVisibility(View.GONE);
                applyStyle("等待", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                applyStyle("暂停", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                break;
            case 2: // 下载中
                progressBar.setVisibility(View.VISIBLE);
                applyStyle(progress + "%", progress);
                setBarDrawable(sign);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                break;
            case 3:
            case 6: // 重试
                progressBar.setVisibility(View.GONE);
                applyStyle("重试", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                break;
            case 4: // 继续
                progressBar.setVisibility(View.VISIBLE);
                applyStyle("继续", progress);
                setBarDrawable(sign);
                setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22);
                break;
            case 5: // 立即安装
                progressBar.setVisibility(View.GONE);
                applyStyle("安装", progress);
                setEditionBackground(appInfo);
                break;
            case 7:
                progressBar.setVisibility(View.GONE);
                applyStyle("更新", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_18c2d0_r22);
                break;
            case 8:
                progressBar.setVisibility(View.GONE);
                applyStyle(down, progress);
                setEditionBackground(appInfo);
                break;
            case 9: // 检验中
                progressBar.setVisibility(View.GONE);
                applyStyle("检验中", progress);
                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22);
                break;
            default:
                break;
        }
    }
}
