package core.app.video.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A video page's player states on its views: the loading bar while preparing or buffering, the cover
 * until the video plays, the play icon while paused.
 */
public class BasePlayerStateListener implements BaseVideoView.OnStateChangeListener {
    private final ImageView coverImage;
    private final ImageView playStatusIcon;
    private final ProgressBar loadingProgressBar;

    public BasePlayerStateListener(ImageView coverImage, ImageView playStatusIcon, ProgressBar loadingProgressBar) {
        this.coverImage = coverImage;
        this.playStatusIcon = playStatusIcon;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case BaseVideoView.STATE_PREPARING:
            case BaseVideoView.STATE_BUFFERING:
                loadingProgressBar.setVisibility(View.VISIBLE);
                break;
            case BaseVideoView.STATE_PLAYING:
                coverImage.setVisibility(View.GONE);
                playStatusIcon.setVisibility(View.GONE);
                loadingProgressBar.setVisibility(View.GONE);
                break;
            case BaseVideoView.STATE_PAUSED:
                playStatusIcon.setVisibility(View.VISIBLE);
                break;
            default:
                loadingProgressBar.setVisibility(View.GONE);
                break;
        }
    }
}
