/*
 * Draws a list of script text entries onto the view, each wrapped to the width of its own
 * rectangle and centred vertically in it, over a fixed background color. setTextRectDataList swaps
 * the list and asks for a redraw, and onDraw walks the list on each pass.
 */
package app.floatmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.syvimex.script.bean.ScriptLocalBean;

import java.util.List;

/**
 * 功  能: Canvas 绘制脚本文字
 */
public class ScriptTextView extends View {

    public TextPaint textPaint;
    /**
     * Kept by reference, so later changes to the list show on the next redraw; null draws nothing
     * beyond the background.
     */
    public List<ScriptLocalBean> textRects;

    public ScriptTextView(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE); // 设置文字颜色
        textPaint.setTextSize(spToPx(getContext(), 14)); // 设置文字大小（单位：像素）
        setBackgroundColor(Color.parseColor("#99000000"));
    }

    // 将 sp 单位的 textSize 转换为像素单位
    public int spToPx(Context context, int spValue) {
        // The cast truncates, e.g. 14 sp with a text scale of 1.5 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (textRects != null) {
            for (ScriptLocalBean textRect : textRects) {
                Rect rect = textRect.getRect();
                String text = textRect.getText().trim(); // 去掉文字首尾空格

                drawTextRect(canvas, rect, text);
            }
        }
    }


    public final void drawTextRect(Canvas canvas, Rect buttonRect, String content) {
        StaticLayout staticLayout = new StaticLayout(content, textPaint, buttonRect.width(),
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        // 内容高度超出矩形时，按最后一行的行高来计算垂直居中的位置
        int itemBtnHeight = staticLayout.getHeight();
        if (itemBtnHeight <= buttonRect.height()) {
            // Integer division: a 40 px rect with a 25 px layout gives an offset of 7, not 7.5.
            float translateY = buttonRect.top + (buttonRect.height() - itemBtnHeight) / 2;
            canvas.save();
            canvas.translate(buttonRect.left, translateY);
            staticLayout.draw(canvas);
        } else {
            int lineCount = staticLayout.getLineCount();
            // Example: a 40 px rect holding three 20 px lines starts drawing at top + 10, so the
            // later lines run past the bottom edge of the rect.
            itemBtnHeight = staticLayout.getLineBottom(lineCount - 1) - staticLayout.getLineTop(lineCount - 1);
            StaticLayout oneLineLayout = new StaticLayout(content, textPaint, buttonRect.width(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            float translateY = buttonRect.top + (buttonRect.height() - itemBtnHeight) / 2;
            canvas.save();
            canvas.translate(buttonRect.left, translateY);
            oneLineLayout.draw(canvas);
        }
        // One restore matches the single save taken in whichever branch ran.
        canvas.restore();
    }


    // 设置文本矩形框数据
    public void setTextRectDataList(List<ScriptLocalBean> textRects) {
        this.textRects = textRects;
        invalidate();
    }

}
