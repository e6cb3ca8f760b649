// Stand-in for the ExpandableTextView library (not served): only the members this app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows setContent()'s text cut to ep_max_line lines with a tappable "展开" that shows it all,
 * and a "收起" that cuts it again.
 */
public class ExpandableTextView extends AppCompatTextView {
    private int maxLine = 4;
    private boolean needExpand = true;
    private boolean needContract = true;
    private String expandText = "展开";
    private String contractText = "收起";
    private int expandColor = Color.parseColor("#999999");
    private int contractColor = Color.parseColor("#999999");
    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        TypedArray a;
        if ((a = attr(context, attrs, "ep_max_line")) != null) {
            maxLine = a.getInt(0, maxLine);
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_need_expand")) != null) {
            needExpand = a.getBoolean(0, needExpand);
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_need_contract")) != null) {
            needContract = a.getBoolean(0, needContract);
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_expand_text")) != null) {
            expandText = a.hasValue(0) ? a.getString(0) : expandText;
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_contract_text")) != null) {
            contractText = a.hasValue(0) ? a.getString(0) : contractText;
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_expand_color")) != null) {
            expandColor = a.getColor(0, expandColor);
            a.recycle();
        }
        if ((a = attr(context, attrs, "ep_contract_color")) != null) {
            contractColor = a.getColor(0, contractColor);
            a.recycle();
        }
    }

    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || !needExpand) {
            setText(content);
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        if (layout.getLineCount() <= maxLine) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String action;
        int color;
        if (expanded) {
            text.append(content);
            if (!needContract) {
                setText(text);
                return;
            }
            text.append(" ");
            action = contractText;
            color = contractColor;
        } else {
            String suffix = "... " + expandText;
            int end = layout.getLineEnd(maxLine - 1);
            float suffixWidth = getPaint().measureText(suffix);
            while (end > 0 && lastLineWidth(layout, maxLine - 1, end) + suffixWidth > width) {
                end--;
            }
            text.append(content, 0, end).append("... ");
            action = expandText;
            color = expandColor;
        }
        int start = text.length();
        text.append(action);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    private float lastLineWidth(Layout layout, int line, int end) {
        int lineStart = layout.getLineStart(line);
        return end <= lineStart ? 0 : getPaint().measureText(content, lineStart, end);
    }
}
