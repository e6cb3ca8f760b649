/*
 * Plays a finished recording back inside the given container and opens the share panel for it.
 * start adds a full-size VideoPlayerView, registers a PlayerSurfaceCallback for the path on its
 * surface holder when the file exists, marks the mini app info and record share state for this
 * video, then reports an exposure event; stop releases the MediaPlayer and removes the view. init
 * only keeps the mini app context, which start needs for the info, share and report steps.
 */
package screenrecord;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import report.EventReporter;

import com.tencent.mobileqq.triton.TritonEngine;
import com.tencent.qqmini.sdk.core.proxy.ProxyManager;
import com.tencent.qqmini.sdk.launcher.core.BaseRuntime;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.IScreenRecord;
import com.tencent.qqmini.sdk.launcher.core.proxy.ShareProxy;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.model.ShareState;

import utils.FileHelper;
import recordview.PlayerSurfaceCallback;
import recordview.VideoPlayerView;

public class ReplayScreenRecord implements ScreenRecordHandler {

    public ViewGroup container;
    public IMiniAppContext appContext;
    public String videoPath;
    public VideoPlayerView playerView;
    public boolean noLocalSave;

    public ReplayScreenRecord(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void init(IMiniAppContext miniAppContext, TritonEngine engine, IScreenRecord screenRecord) {
        this.appContext = miniAppContext;
    }

    @Override
    public boolean start(String path, boolean isDirectShare) {
        if (container == null) {
            return false;
        }
        // The flag is kept so that save2Local below becomes its inverse: a direct share sets
        // save2Local to false on the record share state.
        this.noLocalSave = isDirectShare;
        this.videoPath = path;
        playerView = new VideoPlayerView(container.getContext());
        // -1 is MATCH_PARENT in both directions, so the player fills the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        container.addView(playerView, params);
        // A missing or empty path still shows the player view and the share panel and still
        // returns true; only the MediaPlayer and surface callback setup are skipped.
        if (!TextUtils.isEmpty(path) && FileHelper.fileExists(path)) {
            if (playerView.mediaPlayer == null) {
                playerView.mediaPlayer = new MediaPlayer();
            }
            playerView.surfaceView.getHolder().addCallback(new PlayerSurfaceCallback(playerView, path));
        }
        // getRecordShareState is reached through a BaseRuntime cast, so other context types skip
        // the info, share state and share panel steps but are still reported below.
        if (appContext != null && appContext instanceof BaseRuntime) {
            MiniAppInfo miniAppInfo = appContext.getMiniAppInfo();
            if (null != miniAppInfo) {
                miniAppInfo.recordVideoPath = videoPath;
                miniAppInfo.appMode.disableAddToMyApp = true;
                miniAppInfo.appMode.disableAddToMyFavor = true;
            }
            ShareState shareState = ((BaseRuntime) appContext).getRecordShareState();
            if (shareState != null) {
                shareState.launchFrom = 2;
                shareState.withShareQQ = true;
                shareState.withShareTinyWorld = true;
                shareState.save2Local = !noLocalSave;
                shareState.showDebug = false;
                shareState.showMonitor = false;
                shareState.withShareGuild = false;
                shareState.withShareWeChatFriend = false;
                shareState.withShareWeChatMoment = false;
                shareState.withShareQzone = true;
                shareState.withShareTicket = false;
                shareState.showRestart = false;
                shareState.stagingJsonParams = null;
            }

            ShareProxy shareProxy = ProxyManager.get(ShareProxy.class);
            if (null != shareProxy) {
                shareProxy.showSharePanel(appContext);
            }
        }
        if (appContext != null) {
            EventReporter.report(appContext.getMiniAppInfo(), "lp_result", "expo", "", "", "");
        }
        return true;
    }

    @Override
    public boolean stop() {
        if (playerView != null) {
            // The MediaPlayer is stopped, released and cleared before the view is removed; a later
            // stop finds playerView null and returns false.
            MediaPlayer mediaPlayer = playerView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                playerView.mediaPlayer.release();
                playerView.mediaPlayer = null;
            }
            container.removeView(playerView);
            playerView = null;
            return true;
        }
        return false;
    }
}
