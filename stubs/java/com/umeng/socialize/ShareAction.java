// Stand-in for the Umeng Share SDK (not served): only the members this app calls.
// No share platform app can be reached here, so every share ends as cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;
    private UMWeb media;
    private String follow;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withFollow(String follow) {
        this.follow = follow;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    /** Shares to the set platform: reported as cancelled. */
    public void share() {
        reportCancel(platform);
    }

    /** Opens the share board; no board can be shown, so the share is reported as cancelled. */
    public void open() {
        reportCancel(platform != null ? platform : displayList.length > 0 ? displayList[0] : null);
    }

    private void reportCancel(final SHARE_MEDIA target) {
        if (listener == null || target == null) {
            return;
        }
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(target);
            }
        });
    }
}
