package com.torvenix.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVShortVideoReturnBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.video.mvp.contract.ShortVideoReturnContract;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a page of the short-video revenue through VideoApi; a failed request or a state other than
 * "1" hands the view null.
 */
public class ShortVideoReturnPresenter implements ShortVideoReturnContract.Presenter {

    private final ShortVideoReturnContract.View view;

    public ShortVideoReturnPresenter(ShortVideoReturnContract.View view) {
        this.view = view;
    }

    @Override
    public void loadRevenue(Context context, String page) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("page", page);
        VideoApi.getInstance().shortVideoRevenue(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVShortVideoReturnBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVShortVideoReturnBean> result) {
                        view.showResult("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showResult(null);
                    }
                });
    }
}
