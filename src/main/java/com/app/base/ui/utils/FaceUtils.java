package com.app.base.ui.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.Map;

/** Shows a text with each emoji key drawn as its image. */
public class FaceUtils {

    public static void setFaceText(Context context, String content, TextView textView) {
        SpannableString text = new SpannableString(content);
        for (Map.Entry<String, Integer> emoji : EmojiMap.emojis.entrySet()) {
            int start = content.indexOf(emoji.getKey());
            while (start >= 0) {
                int end = start + emoji.getKey().length();
                text.setSpan(new ImageSpan(context, emoji.getValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(emoji.getKey(), end);
            }
        }
        textView.setText(text);
    }
}
