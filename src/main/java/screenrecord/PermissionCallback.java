/*
 * Once storage permission is granted, queues an AlbumSaveTask on the disk IO pool for the
 * controller's video; a denial does nothing. The path and activity are read from the controller at
 * result time.
 */
package screenrecord;

import app.task.PermissionHelper;

import com.tencent.qqmini.sdk.core.manager.ThreadManager;

import recordsave.AlbumSaveTask;

public class PermissionCallback implements PermissionHelper.PermissionResultCallback {
    public final ScreenRecordController controller;

    public PermissionCallback(ScreenRecordController screenRecordController) {
        this.controller = screenRecordController;
    }

    @Override
    public void onResult(boolean isGranted) {
        if (isGranted) {
            ThreadManager.executeOnDiskIOThreadPool(new AlbumSaveTask(this.controller.videoPath, this.controller.appContext.getAttachedActivity()));
        }
    }
}
