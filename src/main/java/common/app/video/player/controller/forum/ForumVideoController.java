package common.app.video.player.controller.forum;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.basecommons.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The controller of a video in a post of a board list, on the game-video controller layout: the
 * cover (getThumb()), a play button, a loading spinner and an optional title.
 */
public class ForumVideoController extends GestureVideoController {

    public ForumVideoController(@NonNull Context context) {
        super(context);
    }

    public ForumVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        setEnableInNormal(false);
        findViewById(R.id.game_video_play).setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
    }

    /** The cover image. */
    public ImageView getThumb() {
        return findViewById(R.id.game_video_thumb);
    }

    /** The title; shown only when showTitle is true and it is not empty. */
    public void setup(String title, boolean showTitle) {
        TextView titleView = findViewById(R.id.game_video_title);
        titleView.setText(title);
        titleView.setVisibility(showTitle && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        ImageView thumb = getThumb();
        View play = findViewById(R.id.game_video_play);
        ProgressBar loading = findViewById(R.id.game_video_loading);
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                thumb.setVisibility(VISIBLE);
                play.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                play.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(GONE);
                play.setVisibility(GONE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                play.setVisibility(VISIBLE);
                break;
            default:
                loading.setVisibility(GONE);
                break;
        }
    }
}
