/*
 * Hides the given view when run by setting visibility 4 (View.INVISIBLE), keeping its layout
 * space; a null view is ignored.
 */
package screenrecord;

import android.view.View;

public class HideViewTask implements Runnable {
    public final View view;

    public HideViewTask(GuideBubbleHelper helper, View guideBubbleView) {
        this.view = guideBubbleView;
    }

    @Override
    public void run() {
        if (this.view != null) {
            this.view.setVisibility(4);
        }
    }
}
