package f.c;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's view look-ups under the names the generated *_ViewBinding classes call. */
public final class g {
    private g() {
    }

    /** The view with this id under source; throws if there is none. */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** The given view cast to cls; throws if it is of another class. */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** The view with this id under source, cast to cls; throws if there is none or it is of another class. */
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
