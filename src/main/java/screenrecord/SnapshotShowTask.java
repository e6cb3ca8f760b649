/*
 * Posted to the UI handler, it places the controller's prepared overlay full-size in the
 * container, shows the screenshot in it, and schedules the controller's hideTask five seconds
 * later.
 */
package screenrecord;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.launcher.log.QMLog;

public class SnapshotShowTask implements Runnable {
    public final ScreenRecordController controller;
    public final Bitmap bitmap;

    public SnapshotShowTask(ScreenRecordController screenRecordController, Bitmap bitmap) {
        this.controller = screenRecordController;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            controller.container.addView(this.controller.overlay, params);
            this.controller.overlay.setScreenSnapshot(this.bitmap);
            ThreadManager.getUIHandler().postDelayed(this.controller.hideTask, 5000);
        } catch (Throwable e) {
            QMLog.e("ScreenRecordOvertimeView", e.getMessage());
        }
    }
}
