package com.torvenix.video.mvp.contract;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVShortVideoReturnBean;

/**
 * The short-video revenue page: the presenter loads a page of the beans the user's videos earned,
 * the view shows it (null when the request failed).
 */
public interface ShortVideoReturnContract {

    interface View {
        void showResult(GVShortVideoReturnBean result);
    }

    interface Presenter {
        void loadRevenue(Context context, String page);
    }
}
