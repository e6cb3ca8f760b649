/*
 * Folds long text to foldLineCount lines, ending it with an ellipsis and a colored expand label,
 * and draws status icons over its first characters. An external setText stores the raw string in
 * fullText and clears expanded. The next onDraw measures that string with a StaticLayout of the
 * view's content width, builds the spannable through buildText, truncateText and applyIconSpans,
 * and sets it back with updatingText raised so fullText is kept. configure must run first to
 * supply the flags and drawables the icon step reads. A click on the spanned text reports true to
 * the listener given to setListener.
 */
package com.torvenix.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.constants.AppConstants;
import app.download.ResultCallback;
import app.span.VerticalImageSpan;

import com.torvenix.community.R;
import com.tencent.qqmini.sdk.launcher.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class QFolderTextView extends AppCompatTextView {

    public static String expandLabel = "更多";
    public static String ellipsisText = "...";

    public boolean    expanded    = false;
    public boolean    updatingText = false;
    public int        foldLineCount = 5;
    public int        linkColor   = Color.parseColor("#0089FF");
    public float      lineSpacingMultiplier = 1.0F;
    public float      lineSpacingExtra      = 0.0F;
    /**
     * Colors only the expand label; a linkColor of 0 falls back to the paint's own link color.
     */
    public ForegroundColorSpan expandSpan = new ForegroundColorSpan(linkColor){
        @Override
        public void updateDrawState(TextPaint ds) {
            if (linkColor != 0) {
                ds.setColor(linkColor);
            } else {
                ds.setColor(ds.linkColor);
            }
        }
    };
    /**
     * Spans the whole visible text, so a click anywhere on it reaches foldListener; the empty
     * updateDrawState keeps ClickableSpan's default link color and underline from being applied.
     */
    public ClickableSpan       expandClickSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            if (foldListener != null) {
                foldListener.onResult(true);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    };
    public ResultCallback<Boolean> foldListener;
    /**
     * Holds the last layout measured by createLayout and is overwritten by every measurement.
     */
    public Layout foldLayout;
    /**
     * Untruncated source text, kept so the fold can be recomputed after the view's own folded
     * output has been set.
     */
    public String      fullText;
    public boolean     linkVisible;
    public int         officialFlag;
    public int         topUpFlag;
    public int         essenceFlag;
    public int         displayMode;

    /**
     * iconDrawables collects the candidate icons; visibleIcons is what gets drawn and may be the
     * very same list object.
     */
    public List<Drawable> iconDrawables = new ArrayList<>();
    public List<Drawable> visibleIcons  = new ArrayList<>();
    public Drawable officialLogo;
    public Drawable topUpLogo;
    public Drawable essenceLogo;
    public Drawable inReviewLogo;
    public Drawable linkLogo;
    public int      iconSpacing;
    public int      linkSpacing;


    public QFolderTextView(Context context) {
        super(context);
    }

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QFolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks the next setText as internal so it does not replace fullText with the folded output.
     */
    private void setUpdateText(CharSequence text) {
        this.updatingText = true;
        setText(text);
    }

    public final SpannableString buildText(String str) {
        // Measures with the label appended, so text that only fits without the label is still
        // truncated. For example, with foldLineCount 5, text filling exactly five lines that
        // spills onto a sixth once the label is added goes to truncateText.
        String  tempStr = new StringBuilder().append(str).append(expandLabel).toString();
        foldLayout = createLayout(tempStr);

        SpannableString spanStr;
        // The text fits, so no ellipsis or label is added and only the click span is applied.
        if (foldLayout.getLineCount() <= foldLineCount) {
            spanStr = applyIconSpans(str);
            spanStr.setSpan(expandClickSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            String tempStr1 = truncateText(str);
            // The label forms the last characters of the truncated string, so its range runs from
            // length minus the label length to length.
            int spanStart = tempStr1.length() - expandLabel.length();
            int spanEnd = tempStr1.length();
            spanStr  = applyIconSpans(tempStr1);
            spanStr.setSpan(expandSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(expandClickSpan, 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanStr;
    }

    public final Layout createLayout(String text) {
        // Uses the current width, so the measurement only means something once the view has been
        // laid out; refreshText is reached from onDraw, when a width exists.
        int textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Uses the view's paint and line spacing so the measured line count matches what will be
        // drawn.
        return new StaticLayout(text, getPaint(), textWidth,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    public final void refreshText() {
        CharSequence textContent = buildText(fullText);
        setUpdateText(textContent);
    }

    public final SpannableString applyIconSpans(String baseText) {
        // 1. 清空，收集图标
        visibleIcons.clear();
        iconDrawables.clear();
        // Only the two recognised display modes add icons; for any other mode both lists stay
        // empty after the clears above.
        if (displayMode == AppConstants.minVersion) {
            // A flag counts as set when it equals AppConstants.currentMode.
            if (officialFlag == AppConstants.currentMode && officialLogo != null) {
                iconDrawables.add(officialLogo);
            }
            if (topUpFlag == AppConstants.currentMode && topUpLogo != null) {
                iconDrawables.add(topUpLogo);
            }
            if (essenceFlag == AppConstants.currentMode && essenceLogo != null) {
                iconDrawables.add(essenceLogo);
            }
            // At most two icons are shown, kept in the order official, top-up, essence; with all
            // three flags set, official and top-up are shown.
            if (iconDrawables.size() > 2) {
                // A copy of the first two entries, so the clear() calls at the top of the next
                // pass empty it without leaving a view over a changed list.
                visibleIcons = new ArrayList<>(iconDrawables.subList(0,2));
            } else {
                // visibleIcons now aliases iconDrawables, so the two names refer to one list.
                visibleIcons = iconDrawables;
            }

        } else if (displayMode == AppConstants.currentMode) {
            if (inReviewLogo != null) {
                iconDrawables.add(inReviewLogo);
            }
            visibleIcons = iconDrawables;
        }

        SpannableString spannable = new SpannableString(baseText);
        // 2. 插入每个图标
        for (int i = 0; i < visibleIcons.size(); i++) {
            Drawable originalDrawable = visibleIcons.get(i);
            // ImageSpan sizes itself from the drawable's bounds, so the bounds are set to the
            // drawable's minimum size first.
            originalDrawable.setBounds(0,0,originalDrawable.getMinimumWidth(),originalDrawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(originalDrawable, 0, iconSpacing);
            // 每个图标替换 baseText 开头的一个字符
            spannable.setSpan(imageSpan, i, i + 1, 1);
        }
        // 3. 添加外链icon
        if (linkVisible && linkLogo != null) {
            // The link icon covers the character right after the status icons; with two icons it
            // covers index 2.
            linkLogo.setBounds(0,0,linkLogo.getMinimumWidth(),linkLogo.getMinimumHeight());
            VerticalImageSpan linkSpan = new VerticalImageSpan(linkLogo, 0, linkSpacing);
            spannable.setSpan(linkSpan, visibleIcons.size(), visibleIcons.size()+1, 1);
        }

        return spannable;
    }


    /**
     * Only stores state and loads resources, with no redraw here; the icons appear at the next
     * fold pass, after a setText and a draw.
     */
    public void configure(int officialFlag, int topUpFlag, int essenceFlag, int displayMode, boolean linkVisible){
        this.topUpFlag = topUpFlag;
        this.officialFlag = officialFlag;
        this.essenceFlag = essenceFlag;
        this.displayMode = displayMode;
        this.linkVisible = linkVisible;

        officialLogo = ContextCompat.getDrawable(getContext(), R.drawable.ic_official_logo);
        topUpLogo = ContextCompat.getDrawable(getContext(), R.drawable.ic_top_up_logo);
        essenceLogo = ContextCompat.getDrawable(getContext(), R.drawable.ic_essence_logo);
        inReviewLogo = ContextCompat.getDrawable(getContext(), R.drawable.ic_in_review_logo);
        linkLogo = ContextCompat.getDrawable(getContext(), R.drawable.ic_link_logo);

        // Converts dp to pixels for the current display density.
        iconSpacing = DisplayUtil.dip2px(getContext(),4.0F);
        linkSpacing = DisplayUtil.dip2px(getContext(),2.0F);
    }

    public final String truncateText(String str) {
        // Null or empty input is returned unchanged.
        if (str == null || str.isEmpty()) return str;
        String testStr = new StringBuilder().append(str)
                .append(ellipsisText)
                .append(expandLabel)
                .toString();
        foldLayout = createLayout(testStr);
        while (foldLayout.getLineCount() > foldLineCount) {
            // 截到第 foldLineCount 行末尾，再去掉一个字符
            int lineEnd = foldLayout.getLineEnd(foldLineCount);
            // The line end comes from the measured string, which includes the suffix, so it can
            // run past str; the clamp plus the decrement still removes at least one character per
            // pass.
            if (str.length() < lineEnd) {
                lineEnd = str.length();
            }
            lineEnd--;
            str = str.substring(0, lineEnd);
            // 拼接省略号和“更多”
            testStr = new StringBuilder().append(str)
                    .append(ellipsisText)
                    .append(expandLabel)
                    .toString();
            foldLayout = createLayout(testStr);
        }
        return testStr;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Folding runs once per external setText: expanded stays true after the first draw until
        // setText resets it.
        if (!expanded) {
            refreshText();
        }
        super.onDraw(canvas);

        // Resets updatingText only after the folded text from refreshText has been set.
        expanded = true;
        updatingText = false;
    }

    public void setFoldLine(int line){
        foldLineCount = line;
    }

    @Override
    public void setLineSpacing(float extra, float multiplier) {
        lineSpacingExtra      = extra;
        lineSpacingMultiplier = multiplier;
        super.setLineSpacing(extra, multiplier);
    }

    public void setListener(ResultCallback<Boolean> listener) {
        foldListener = listener;
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // External calls, and any call made while fullText is empty, store the new text as
        // fullText (null becomes empty) and force the fold to be rebuilt on the next draw.
        if (TextUtils.isEmpty(fullText) || !updatingText) {
            expanded = false;
            fullText = TextUtils.isEmpty(charSequence) ? "" : String.valueOf(charSequence);
        }
        super.setText(charSequence, bufferType);
    }
}
