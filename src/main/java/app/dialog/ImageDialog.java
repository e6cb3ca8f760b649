package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given theme whose whole content is the given view (e.g. a full-screen picture).
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, int themeResId, View content) {
        super(context, themeResId);
        setContentView(content);
    }
}
