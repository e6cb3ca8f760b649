package com.torvenix.mediaplayer.dkplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.event.PlayReportEvent;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's video player: DKPlayer's VideoView, with a switch that lets playback start on a mobile
 * network without the controller's warning, and a play report posted once per video when it starts
 * playing.
 */
public class BmVideoView extends VideoView {

    /** Set once the user has agreed to play on a mobile network; shared by every player. */
    public static boolean playOnMobileAllowed = false;

    private boolean reported;

    public BmVideoView(Context context) {
        super(context);
    }

    public BmVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BmVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean showNetWarning() {
        return !playOnMobileAllowed && super.showNetWarning();
    }

    @Override
    public void setUrl(String url, java.util.Map<String, String> headers) {
        if (url == null || !url.equals(mUrl)) reported = false;
        super.setUrl(url, headers);
    }

    @Override
    protected void setPlayState(int playState) {
        super.setPlayState(playState);
        if (playState == STATE_PLAYING && !reported) {
            reported = true;
            EventBus.getDefault().post(new PlayReportEvent(mUrl));
        }
    }
}
