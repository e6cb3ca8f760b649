package com.torvenix.mediaplayer.dkplayer.widget.videocontroller.event;

/** Posted by BmVideoView when a video starts playing for the first time. */
public class PlayReportEvent {
    public final String url;

    public PlayReportEvent(String url) {
        this.url = url;
    }
}
