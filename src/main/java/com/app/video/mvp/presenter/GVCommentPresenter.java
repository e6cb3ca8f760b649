package com.app.video.mvp.presenter;

import android.content.Context;

import com.app.video.mvp.contract.CommentContract;
import com.torvenix.gamevideo.bean.GVCommentReplys;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.common.ToastUtils;
import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a video's comments and sends comments, replies and likes through VideoApi. A page that
 * fails reaches the view as null; a post the server refuses shows its message.
 */
public class GVCommentPresenter implements CommentContract.Presenter {

    private final Context context;
    private final CommentContract.CommentView view;

    public GVCommentPresenter(Context context, CommentContract.CommentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadComments(String videoId, int pageStart, int pageMax) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("video_id", videoId);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));
        VideoApi.getInstance().videoComments(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVHomeCommentsBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVHomeCommentsBean> result) {
                        view.showComments("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showComments(null);
                    }
                });
    }

    @Override
    public void publishComment(String videoId, String content, String userIds, String deviceId, DataCallback<GVDataObject> callback) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("video_id", videoId);
        params.put("content", content);
        params.put("user_ids", userIds);
        params.put("device_id", deviceId);
        send(VideoApi.getInstance().publishComment(params), callback, true);
    }

    @Override
    public void replyComment(String commentId, String content, String byUserId, String userIds, String deviceId,
                             DataCallback<GVDataObject> callback) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("comment_id", commentId);
        params.put("content", content);
        params.put("by_user_id", byUserId);
        params.put("user_ids", userIds);
        params.put("device_id", deviceId);
        send(VideoApi.getInstance().replyComment(params), callback, true);
    }

    @Override
    public void praise(Map<String, String> params, DataCallback<GVDataObject> callback) {
        send(VideoApi.getInstance().praiseComment(params), callback, false);
    }

    @Override
    public void loadReplies(Map<String, String> params, DataCallback<GVDataObject<GVCommentReplys>> callback) {
        send(VideoApi.getInstance().commentReplies(params), callback, false);
    }

    /** A refused answer goes to onFailure with the server's message, shown here first when toast is set. */
    private <T extends GVDataObject> void send(Observable<T> request, DataCallback<T> callback, boolean toast) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        if ("1".equals(result.getState())) {
                            callback.onSuccess(result);
                        } else {
                            if (toast) {
                                ToastUtils.show(context, result.getMsg());
                            }
                            callback.onFailure(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        callback.onFailure(null);
                    }
                });
    }
}
