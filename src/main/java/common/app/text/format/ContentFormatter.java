package common.app.text.format;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

/** The text of a post as the lists show it: its HTML (bold, links, line breaks) made into styled text. */
public final class ContentFormatter {

    private ContentFormatter() {
    }

    public static CharSequence format(Context context, String content) {
        if (TextUtils.isEmpty(content)) return "";
        return Html.fromHtml(content.replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
