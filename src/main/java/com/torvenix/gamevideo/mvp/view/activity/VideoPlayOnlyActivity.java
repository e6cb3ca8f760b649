/*
 * Plays one video full screen from a URL passed in the intent, with a back button and a share
 * button shown only when a share URL is given. initView reads the extras, wires the clicks,
 * attaches a ForumVideoController and a play-state listener, and starts playback. The listener
 * adds up only the time spent playing, using watchedMillis, segmentStartMillis and startTime.
 * onDestroy turns that total into whole seconds, reports it through VideoApi, then releases the
 * player. onPause and onResume pause and resume the player with the activity.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.VideoShareBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jakewharton.rxbinding2.view.RxView;
import app.common.ui.util.BaseObserver;
import app.common.ui.util.StatusBarHelper;
import common.app.video.player.controller.forum.ForumVideoController;
import app.video.api.VideoApi;
import app.core.video.mvp.view.activity.base.BaseVideoActivity;
import app.video.util.HeaderUtils;
import app.video.util.VideoRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayOnlyActivity extends BaseVideoActivity {

    public RelativeLayout rootLayout;
    public ImageView backButton, shareButton;
    public VideoView videoView;
    /**
     * All are read from intent extras in initView and are null when an extra is absent.
     */
    public String playUrl, playFlag, videoId, playState, shareId, shareTitle, shareContent, shareImage, shareUrl;
    public int videoWidth, videoHeight;
    /**
     * startTime is in seconds and reset on each PLAYING; onDestroy only checks it for being above
     * 0 as proof that playback began. lastPosition comes from the "last_position" extra.
     */
    public long lastPosition, startTime;
    /**
     * watchedMillis sums closed play segments; a segmentStartMillis of 0 means no segment is open.
     */
    private long watchedMillis, segmentStartMillis;

    /**
     * Back just finishes; share reacts to the first click in any 2-second window and builds a
     * VideoShareBean from the share extras, shown with rootLayout.
     */
    @SuppressLint("CheckResult")
    private void onClick() {
        backButton.setOnClickListener(v -> finish());
        RxView.clicks(shareButton).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    VideoShareBean videoShareBean = new VideoShareBean();
                    videoShareBean.setId(shareId);
                    videoShareBean.setTitle(shareTitle);
                    videoShareBean.setContent(shareContent);
                    videoShareBean.setImage_url(shareImage);
                    videoShareBean.setShare_url(shareUrl);
                    VideoRequest videoRequest = new VideoRequest(context, false, videoShareBean, false);
                    videoRequest.show(rootLayout);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_video_play;
    }

    @Override
    public String getClassName() {
        return getString(R.string.bm_single_video_playback_page);
    }

    @Override
    public void initView() {
        StatusBarHelper.setColor(this, Color.BLACK, 0);
        StatusBarHelper.setLightMode(this, false);

        rootLayout = findView(R.id.rl_root_container);
        backButton = findView(R.id.iv_back);
        shareButton = findView(R.id.iv_video_share);

        videoView = findViewById(R.id.dk_player);
        playUrl = getIntent().getStringExtra("intent_play_url");
        playFlag = getIntent().getStringExtra("intent_is_play");
        videoId = getIntent().getStringExtra("video_id");
        playState = getIntent().getStringExtra("state");
        shareId = getIntent().getStringExtra("share_id");
        shareTitle = getIntent().getStringExtra("share_title");
        shareContent = getIntent().getStringExtra("share_content");
        shareImage = getIntent().getStringExtra("share_img");
        shareUrl = getIntent().getStringExtra("share_url");
        videoWidth = getIntent().getIntExtra("intent_is_width", 0);
        videoHeight = getIntent().getIntExtra("intent_is_height", 0);
        lastPosition = getIntent().getLongExtra("last_position", 0);

        onClick();

        // The share button appears only for a non-empty share_url; the click handler above is
        // wired either way.
        if (TextUtils.isEmpty(shareUrl)) {
            //shareUrl为空则不展示分享按钮
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }

        ForumVideoController controller = new ForumVideoController(this);
        controller.setup("", false);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                long now = System.currentTimeMillis();
                if (VideoView.STATE_PLAYING == playState) {
                    // Each entry into PLAYING opens a segment; segments are summed so that
                    // only time spent playing is counted, across pauses and replays. Buffering
                    // keeps the segment open: playback goes on as BUFFERED, not PLAYING.
                    startTime = now / 1000;
                    // A repeated PLAYING while a segment is open keeps the earlier start, so no
                    // time is lost.
                    if (segmentStartMillis == 0) {
                        segmentStartMillis = now;
                    }
                } else if (segmentStartMillis > 0 && playState != VideoView.STATE_BUFFERING
                        && playState != VideoView.STATE_BUFFERED) {
                    // Example: PLAYING at 0 s, paused at 30 s adds 30000 ms; playing again at 40 s
                    // and destroyed at 55 s adds the open 15000 ms, for 45 seconds reported.
                    watchedMillis += now - segmentStartMillis;
                    segmentStartMillis = 0;
                }
            }
        });

        // Playback starts at once with the URL from "intent_play_url".
        videoView.setUrl(playUrl);
        videoView.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // The report is only sent if playback ever started and at least one full second was
        // watched. The request is fire-and-forget and is not tied to the activity's lifetime.
        if (startTime > 0 && videoView != null) {
            // A segment still open at destroy time is closed here with the current time.
            long total = watchedMillis;
            if (segmentStartMillis > 0) {
                total += System.currentTimeMillis() - segmentStartMillis;
            }
            // Integer division floors, so 1999 ms reports 1 second and 999 ms sends nothing.
            long p = total / 1000;
            if (p > 0) {
                Map<String, String> map = HeaderUtils.buildParams(context);

                // The video id is the relation; relationType and playPositionType are fixed
                // strings.
                map.put("relationId", videoId);
                map.put("relationType", "2");
                map.put("playPositionType", "1");
                map.put("videoSecondWatched", String.valueOf(p));

                VideoApi.getInstance().reportWatchTime(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<GVDataObject>() {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onNext(GVDataObject dataObject) {
                            }
                        });
            }

        }

        super.onDestroy();

        // The release runs last; the report above only checks videoView for null.
        videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any state the player then reports other than PLAYING, BUFFERING or BUFFERED closes the
        // open segment, so background time stops counting.
        videoView.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the player re-enters PLAYING, a new segment opens and counting resumes.
        videoView.resume();
    }
}
