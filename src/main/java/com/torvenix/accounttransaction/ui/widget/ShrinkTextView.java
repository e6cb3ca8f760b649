/*
 * Collapses text longer than three lines to three lines ending in an ellipsis, and lets callers
 * switch between that and the full text. setText(String) measures the new text through
 * setCommonText, which resets both flags and sets truncated only when the text needs more than
 * three lines. toggleShrink then flips expanded, changes the line limit, requests a new layout and
 * tells the listener. Each setText call returns the view to the collapsed state, so the toggle
 * state never carries over to new text.
 */
package com.torvenix.accounttransaction.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.DimenUtils;
import app.common.TextLayoutUtil;

public class ShrinkTextView extends AppCompatTextView {

    /**
     * 控制最大行数
     */
    private static final int MAX_LINES = 3;

    /**
     * 是否展开
     */
    public boolean expanded = false;
    
    /**
     * 是否截断文本
     * <ul>含义如下：
     * <li>true：出现展开折叠按钮</li>
     * <li>false：不出现展开折叠按钮</li>
     * </ul>
     */
    public boolean truncated = false;

    public ShrinkTextListener shrinkListener;

    public ShrinkTextView(Context context) {
        super(context);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Display width in pixels, less a 30 dp margin converted by DimenUtils.
     */
    private int getWindowWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels - DimenUtils.INSTANCE.dpToPx(getContext(), 30.0F);
    }

    /**
     * 截断文本内容，根据需求自定义其他操作
     */
    private void setCommonText(TextView view) {
        final int windowWidth = getWindowWidth();
        final TextLayoutUtil instance = TextLayoutUtil.INSTANCE;
        if (view == null) {
            return;
        }
        truncated = false;
        expanded = false;
        // The limit is lifted before counting; otherwise a limit left from earlier text would cap
        // the count at three and hide that the new text is longer.
        view.setMaxLines(Integer.MAX_VALUE);
        final int lineCount = instance.getClampedLineCount(view, this.getMeasuredWidth());
        if (lineCount > MAX_LINES) {
            // truncated and the line limit are reset above, so only text cut now keeps them set.
            truncated = true;
            view.setEllipsize(TextUtils.TruncateAt.END); // 从该指示处做截断操作
            view.setMaxLines(MAX_LINES);
        }
    }

    /**
     * 返回是否出现展开折叠按钮，注意区别展开折叠状态
     * <p>
     *     true：出现展开折叠按钮；false：不出现
     * </p>
     */
    public boolean isTruncated() {
        return truncated;
    }

    /**
     * 展开或折叠文本内容
     */
    public void toggleShrink() {
        // Text that fits in three lines has no collapsed form, so the call does nothing and does
        // not notify the listener.
        if(truncated) {
            if(expanded) {
                setMaxLines(MAX_LINES);
                expanded = false;
            } else {
                setMaxLines(Integer.MAX_VALUE);
                expanded = true;
            }
            /*
                重新测量当前视图内容，在{@link ShrinkTextView#onMeasure(int, int)}中发生
            */
            requestLayout();

            ShrinkTextListener listener = this.shrinkListener;
            if (listener != null) {
                listener.onShrinkChanged(expanded);
            }
        }
    }

    public void setShrinkTextListener(ShrinkTextListener shrinkTextListener) {
        this.shrinkListener = shrinkTextListener;
    }

    /**
     * Only this String overload runs the truncation check; text set through the inherited
     * CharSequence setText keeps whatever flags and line limit were there before.
     */
    public void setText(String text) {
        super.setText(text);
        setCommonText(this);
    }

    public interface ShrinkTextListener {
        void onShrinkChanged(boolean expanded);
    }
}
