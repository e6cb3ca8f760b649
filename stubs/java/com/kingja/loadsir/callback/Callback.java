// Stand-in for the LoadSir library (not served): only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * One state page (loading, empty, error...). A callback gives its layout; each LoadService makes
 * its own view of it, so one instance serves every registered target.
 */
public abstract class Callback {
    public Callback() {
    }

    /** The layout resource of this state's view. */
    protected abstract int onCreateView();

    /** Called once on the view made from onCreateView(). */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called when this state's view is tapped; true consumes the tap, false lets it reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called when this state's view is shown. */
    public void onAttach(Context context, View view) {
    }

    /** Called when another state replaces this one. */
    public void onDetach() {
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
