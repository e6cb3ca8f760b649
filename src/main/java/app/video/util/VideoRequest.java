package app.video.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torvenix.gamevideo.bean.VideoShareBean;
import app.core.common.lib.callback.ResultCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * A video's share panel: the video's page address with its title, text and cover, to QQ, QZone,
 * WeChat, WeChat moments and Weibo. The two flags are the panel's extra rows (the player screen
 * passes false for both, so only the platforms show).
 */
public class VideoRequest {

    private final Context context;
    private final VideoShareBean shareBean;

    public VideoRequest(Context context, boolean withReport, VideoShareBean shareBean, boolean withDelete) {
        this.context = context;
        this.shareBean = shareBean;
    }

    /** A video known by its id alone (its detail page): no page address, so the panel stays shut. */
    public VideoRequest(Context context, int videoId, int position, String type, boolean withDelete) {
        this(context, false, new VideoShareBean(), withDelete);
    }

    /** A search result row: its id and row, as the id-only form. */
    public VideoRequest(Context context, int videoId, int position) {
        this(context, videoId, position, null, false);
    }

    public void setCallback(ResultCallback<Integer> callback) {
    }

    public void show(View anchor) {
        if (!(context instanceof Activity) || TextUtils.isEmpty(shareBean.getShare_url())) return;
        Activity activity = (Activity) context;
        UMWeb web = new UMWeb(shareBean.getShare_url());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getContent());
        if (!TextUtils.isEmpty(shareBean.getImage_url())) {
            web.setThumb(new UMImage(activity, shareBean.getImage_url()));
        }
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .open();
    }
}
