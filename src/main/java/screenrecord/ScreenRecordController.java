/*
 * Handles a finished recording by queuing an album save and flashing a snapshot of the game screen
 * over the container. start shows a toast, asks for storage permission or queues the save at once
 * when there is no mini app info, then requests a screenshot whose bitmap SnapshotShowTask shows
 * on the UI thread; that task schedules hideTask to call stop five seconds later. init must supply
 * the engine first, or start returns false.
 */
package screenrecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.task.PermissionHelper;

import com.tencent.mobileqq.triton.TritonEngine;
import com.tencent.mobileqq.triton.engine.ScreenShotCallback;
import com.tencent.qqmini.minigame.R;
import com.tencent.qqmini.sdk.core.manager.ThreadManager;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.IScreenRecord;
import com.tencent.qqmini.sdk.launcher.model.MiniAppBaseInfo;
import com.tencent.qqmini.sdk.widget.MiniToast;

import recordsave.AlbumSaveTask;
import recordview.SnapshotOverlayView;

public class ScreenRecordController implements ScreenRecordHandler, SnapshotOverlayView.ClickListener {

    public ViewGroup container;
    public TritonEngine engine;
    public String videoPath;
    public IMiniAppContext appContext;
    public SnapshotOverlayView overlay;
    public ScreenRecordHandler delegate;
    public IScreenRecord screenRecord;

    public ScreenRecordController(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void init(IMiniAppContext miniAppContext, TritonEngine engine, IScreenRecord screenRecord) {
        this.appContext = miniAppContext;
        this.engine = engine;
        this.screenRecord = screenRecord;
    }

    @Override
    public boolean start(String path, boolean isDirectShare) {
        if (engine == null || container == null) {
            return false;
        }
        this.videoPath = path;

        if (appContext != null) {
            Context context = container.getContext();
            MiniToast.makeText(context, context.getResources().getString(R.string.mini_game_screen_record_max_time_3min), 1).show();
            // The container's context is cast to Activity, so a container built on any other
            // context type throws here.
            PermissionHelper permissionHelper = new PermissionHelper((Activity) container.getContext(), new PermissionCallback(this), "android.permission.WRITE_EXTERNAL_STORAGE");
            MiniAppBaseInfo baseInfo = appContext.getMiniAppInfo();
            // Without mini app info there is no name or icon for the permission dialog, so the
            // save is queued directly; otherwise PermissionCallback queues it after a grant.
            if (null == baseInfo) {
                ThreadManager.executeOnDiskIOThreadPool(new AlbumSaveTask(this.videoPath, appContext.getAttachedActivity()));
            } else {
                permissionHelper.checkPermission(baseInfo.name, baseInfo.iconUrl, container.getContext().getString(R.string.mini_sdk_permission_dialog_write_album_title),
                        container.getContext().getString(R.string.mini_sdk_permission_dialog_write_album_content));
            }
        }

        // The overlay is created now but added to the container only later, by SnapshotShowTask,
        // once a usable bitmap arrives; start returns true before that.
        this.overlay = new SnapshotOverlayView(this.container.getContext());
        this.overlay.setClickListener(this);
        engine.takeScreenShot(new ScreenShotCallback() {
            @Override
            public void onGetScreenShot(@NonNull Object result) {
                Bitmap bitmap = null;
                if (result instanceof Bitmap) {
                    bitmap = (Bitmap) result;
                }
                // Results that are not Bitmaps, or are recycled, are dropped, leaving the overlay
                // created but never added.
                if (bitmap != null && !bitmap.isRecycled()) {
                    ThreadManager.getUIHandler().post(new SnapshotShowTask(ScreenRecordController.this, bitmap));
                }
            }
        });
        return true;
    }

    @Override
    public boolean stop() {
        boolean result = false;
        if (overlay != null && container != null) {
            container.removeView(overlay);
            overlay = null;
            result = true;
        }

        if (delegate != null) {
            delegate.stop();
            result = true;
        }
        return result;
    }

    public Runnable hideTask = () -> stop();

    public final void hideOverlay() {
        // Unlike stop, this only hides the overlay and drops the reference without removing it
        // from the container, so a later stop skips the removeView branch.
        if (overlay == null) {
            return;
        }
        overlay.setVisibility(View.GONE);
        overlay = null;
    }

}
