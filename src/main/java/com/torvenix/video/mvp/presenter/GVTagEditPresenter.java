package com.torvenix.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVCommentHotSelfTags;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.video.mvp.contract.GVTagEditContract;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads a video's tags and adds one through VideoApi; a list that does not come hands the view null. */
public class GVTagEditPresenter implements GVTagEditContract.Presenter {

    private final Context context;
    private final GVTagEditContract.View view;

    public GVTagEditPresenter(Context context, GVTagEditContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadTags(String videoId) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("video_id", videoId);
        VideoApi.getInstance().videoTags(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVCommentHotSelfTags>>() {
                    @Override
                    public void onNext(GVDataObject<GVCommentHotSelfTags> result) {
                        view.showTags("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showTags(null);
                    }
                });
    }

    @Override
    public void addTag(String videoId, String content, String tagId) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("video_id", videoId);
        params.put("content", content);
        params.put("tag_id", tagId);
        VideoApi.getInstance().addVideoTag(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        view.onAddResult(result);
                    }
                });
    }
}
