/*
 * Shows a reply line made of an optional review icon, a reply marker, a tappable coloured @user
 * name, a colon, an optional link icon and then the reply content, folding the content once it
 * would run past foldLine lines. setReplyInfo stores the fields and icons. On a draw, onDraw asks
 * buildFoldedText for a folded version. That method measures prefix plus content with StaticLayout
 * and, when it is too long, trims it through computeFoldedText and tags the label. The updating
 * and expanded flags stop the internal setText from restarting the cycle, so folding runs on the
 * first draw and again after each outside text change.
 */
package com.torvenix.community.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.torvenix.community.R;
import com.tencent.qqmini.sdk.launcher.utils.DisplayUtil;

import app.download.ResultCallback;
import app.span.VerticalImageSpan;

public class ReplyQFolderTextView extends AppCompatTextView {

    /**
     * Appended after the ellipsis when folded; its length also fixes the highlighted range in
     * buildFoldedText.
     */
    public static String expandLabel = "更多";
    public static String ellipsis = "...";

    public String content;
    public String userName;
    public boolean hasLink;
    public Drawable reviewIcon;
    public Drawable linkIcon;

    public int reviewIconPadding;
    public int linkIconPadding;

    /**
     * While expanded is false, the next onDraw rebuilds the folded text; updating is true only
     * between the internal setText and the end of that draw.
     */
    public boolean expanded = false;
    public boolean updating = false;
    /**
     * Maximum number of laid-out lines, prefix included, before the content is folded.
     */
    public int foldLine = 5;

    // 高亮文本的颜色(0:为使用textColorLink) 默认为 #0089FF
    public int highlightColor = Color.parseColor("#0089FF");

    public float spacingMultiplier = 1.0f;
    public float spacingAdd = 0.0f;

    public int type;
    public ResultCallback<Boolean> listener;
    /**
     * Last StaticLayout built while measuring; each measuring pass replaces it.
     */
    public Layout layout;
    /**
     * Copy of the last outside text. The empty check lets the very first setText, even an internal
     * one, store it and reset expanded.
     */
    public String originalText;
    @ColorInt
    public int userNameColor = Color.parseColor("#C4C4C4");

    public ReplyQFolderTextView(@NonNull Context context) {
        super(context);
    }

    public ReplyQFolderTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReplyQFolderTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour is read from highlightColor at draw time rather than taken from the constructor
     * value, so a later change to the field applies; 0 falls back to the paint's link colour.
     */
    public ForegroundColorSpan highlightSpan = new ForegroundColorSpan(highlightColor) {
        @Override
        public void updateDrawState(TextPaint ds) {
            if (highlightColor != 0) {
                ds.setColor(highlightColor);
            } else {
                ds.setColor(ds.linkColor);
            }
        }
    };

    /**
     * Covers the whole folded content. A tap reports true to the listener, while the user-name
     * span reports false. The empty updateDrawState keeps the default link colour and underline
     * off the text.
     */
    public ClickableSpan expandSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onResult(true);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    };

    private Layout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, false);
    }

    /**
     * Width is the view width less horizontal padding, so the view must already have a size.
     * Spacing mirrors setLineSpacing so that measured lines match drawn ones.
     */
    private Layout buildLayout(CharSequence prefix, String text) {
        SpannableStringBuilder measured = new SpannableStringBuilder(prefix).append(text);
        return new StaticLayout(measured, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, false);
    }

    private String computeFoldedText(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }

        // 逐步截短文本，直到加上省略号和“更多”后不超过折叠行数
        // The prefix (icons and user name) shares the first line, so it is measured too.
        CharSequence prefix = buildPrefix();
        String foldedText = text + ellipsis + expandLabel;
        layout = buildLayout(prefix, foldedText);
        while (layout.getLineCount() > foldLine) {
            // getLineEnd(foldLine) is the end of the first line past the limit, and subtracting
            // the prefix length maps it into the content. Example: foldLine 5, a 10-character
            // prefix, that line ending at 210 and 250 characters of content, so the content is cut
            // to 199 characters. Once that line holds only the suffix, the offset passes the
            // content length and is capped, so each further pass drops one character.
            int lastLineEnd = layout.getLineEnd(foldLine) - prefix.length();
            if (text.length() < lastLineEnd) {
                lastLineEnd = text.length();
            }
            text = text.substring(0, lastLineEnd - 1);
            foldedText = text + ellipsis + expandLabel;
            layout = buildLayout(prefix, foldedText);
        }

        return foldedText;
    }

    public void setReplyInfo(String content, String userName, int type, boolean hasLink) {
        this.type = type;
        this.hasLink = hasLink;
        this.userName = userName;
        this.content = content;
        // Must run before the first draw with non-empty content, because buildPrefix reads the
        // icons, paddings and userName set here.
        reviewIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_in_review_logo);
        linkIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_link_logo);
        linkIconPadding = DisplayUtil.dip2px(getContext(), 4);
        reviewIconPadding = DisplayUtil.dip2px(getContext(), 2);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Folding happens during draw because measuring needs the final width. Setting expanded
        // afterwards stops the redraw caused by refreshText's setText from folding again.
        if (!expanded) {
            refreshText();
        }
        super.onDraw(canvas);
        expanded = true;
        updating = false;
    }

    private void refreshText() {
        SpannableStringBuilder spannableBuilder = buildFoldedText(content);
        // Null means the content is empty or fits, and the current text is left untouched.
        if (spannableBuilder != null) {
            setUpdateText(spannableBuilder);
        }
    }

    private void setUpdateText(CharSequence text) {
        updating = true;
        setText(text);
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
    }


    @Override
    public void setLineSpacing(float add, float multiplier) {
        // Stored so that buildLayout measures with the same spacing the view draws with.
        spacingAdd = add;
        spacingMultiplier = multiplier;
        super.setLineSpacing(add, multiplier);
    }

    public void setListener(ResultCallback<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // An internal update (updating true) leaves expanded and originalText alone. Any other
        // call marks the text for refolding on the next draw.
        if (TextUtils.isEmpty(originalText) || !updating) {
            expanded = false;
            originalText = TextUtils.isEmpty(text) ? "" : String.valueOf(text);
        }
        super.setText(text, type);
    }

    public final SpannableStringBuilder buildFoldedText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        layout = buildLayout(buildPrefix(), text + expandLabel);


        // The label is included in this check, so content is folded whenever content plus label
        // would exceed foldLine lines.
        if (layout.getLineCount() <= foldLine) {
            return null;
        }
        text = computeFoldedText(text);

        // computeFoldedText returns non-empty input ending with the label, so the last
        // expandLabel.length() characters are the part to highlight.
        int start = text.length() - expandLabel.length();
        int end = text.length();

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(expandSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A fresh prefix is built and the folded content goes after it, matching the layout that
        // computeFoldedText measured.
        SpannableStringBuilder spannableBuilder = buildPrefix();
        spannableBuilder.append(spannableString);
        return spannableBuilder;
    }

    public final SpannableStringBuilder buildPrefix() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (type == 1) {
            SpannableString in_review = new SpannableString("审");
            // setBounds uses the icon's minimum size, which the image span needs to measure it;
            // the single character is drawn as the icon.
            reviewIcon.setBounds(0, 0, reviewIcon.getMinimumWidth(), reviewIcon.getMinimumHeight());
            in_review.setSpan(new VerticalImageSpan(reviewIcon, ImageSpan.ALIGN_BOTTOM, reviewIconPadding), 0, 1, 1);
            builder.append(in_review);
        }

        builder.append("回复 ");
        // The spans cover the @ plus the whole name, hence userName.length() + 1; userName must be
        // non-null here.
        SpannableString spannableString = new SpannableString("@" + userName);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onResult(false);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        }, 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(userNameColor), 0, userName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        builder.append(": ");
        if (hasLink) {
            SpannableString link = new SpannableString("链");
            linkIcon.setBounds(0, 0, linkIcon.getMinimumWidth(), linkIcon.getMinimumHeight());
            link.setSpan(new VerticalImageSpan(linkIcon, ImageSpan.ALIGN_BOTTOM, linkIconPadding), 0, 1, 1);
            builder.append(link);
        }
        return builder;
    }
}
