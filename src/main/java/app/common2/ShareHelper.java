/*
 * Sends a web link to a chosen social platform through the Umeng share SDK and relays the outcome
 * to a caller's listener. share2 builds a UMWeb card from the title, description, thumbnail image
 * and link, then starts a ShareAction on the given Activity. onActivityResult2 passes activity
 * results on to UMShareAPI so the SDK can complete its flow.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.common.AppInfoProvider;
import app.common.ToastUtils;

/**
 * 分享的入口
 */

public class ShareHelper {

    public static ShareHelper instance;

    public ShareHelper() {

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public static void onActivityResult2(int requestCode, int resultCode, Intent data, Context context) {
        UMShareAPI mShareAPI = UMShareAPI.get(context);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分享调用
     *
     * @param context
     * @param platform    分享的平台
     * @param title       分享的标题
     * @param content     分享内容简述
     * @param shareImgUrl 分享图片地址
     * @param link        分享链接
     * @param listener    分享回调
     */
    public void share2(Context context, SHARE_MEDIA platform, String title, String content, String shareImgUrl, String link, final ShareListener listener) {
        // An empty or null title or description falls back to a single space rather than empty
        // text.
        String shareContext = " ";
        if (!TextUtils.isEmpty(title)) {
            shareContext = title;
        }
        String textContent = " ";
        if (!TextUtils.isEmpty(content)) {
            textContent = content;
        }

        UMImage image;
        if (TextUtils.isEmpty(shareImgUrl)) {
            // With no image URL given, the thumbnail comes from the app's default image.
            image = new UMImage(context, AppInfoProvider.Companion.getDefaultImage(context));
        } else {
            image = new UMImage(context, shareImgUrl);
        }

        // Each check shows a toast when the link is empty or lacks the substring http.
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showToast(context, "错误的分享链接");
        }
        if (link != null && !link.contains("http")) {
            ToastUtils.showToast(context, "错误的分享链接");
        }
        UMWeb web = new UMWeb(link);
        web.setTitle(shareContext);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(textContent);//描述
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    // The start event is ignored; the other three callbacks are forwarded only
                    // when listener is non-null.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onResult2(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onError2(share_media);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onCancel2(share_media);
                        }
                    }
                })
                .withFollow(context.getString(R.string.app_name))
                .withMedia(web)
                .share();
    }

    /**
     * Callback contract for share2, with one method per final outcome, each receiving the platform
     * that reported it.
     */
    public interface ShareListener {
        void onResult2(SHARE_MEDIA platform);

        void onError2(SHARE_MEDIA platform);

        void onCancel2(SHARE_MEDIA platform);
    }
}
