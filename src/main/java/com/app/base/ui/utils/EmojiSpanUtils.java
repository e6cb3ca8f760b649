package com.app.base.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Spans for the comment input: an emoji key drawn as its image, a mention tag drawn as "@name". */
public class EmojiSpanUtils {

    private static final Pattern USER_NAME = Pattern.compile("data-user-name=\"([^\"]*)\"");

    /** Null when the text is no emoji key. */
    public static ImageSpan createEmojiSpan(Context context, EditText editText, String content) {
        Integer res = EmojiMap.emojis.get(content);
        if (res == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, res);
        int size = (int) editText.getTextSize();
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }

    /** Null when the text is no mention tag (see GVCommentActivity.buildUserTag). */
    public static ImageSpan createUserSpan(Context context, EditText editText, String content) {
        Matcher matcher = USER_NAME.matcher(content);
        if (!matcher.find()) {
            return null;
        }
        String name = "@" + matcher.group(1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(editText.getTextSize());
        paint.setColor(editText.getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(name)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(name, 0, -metrics.ascent, paint);
        return new ImageSpan(context, bitmap);
    }
}
