package core.app.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.gamevideo.callback.DataCallback;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import core.app.video.mvp.contract.VideoDetailContract;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A video's detail page through VideoApi: the video, a comment, like, follow and the reports. */
public class VideoDetailPresenter implements VideoDetailContract.Presenter {

    private final Context context;
    private final VideoDetailContract.View2 view;

    public VideoDetailPresenter(Context context, VideoDetailContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getVideoDetails(Map<String, String> params) {
        VideoApi.getInstance().videoDetails(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<GVVideoDetailsBean>>() {
                    @Override
                    public void onNext(GVDataObject<GVVideoDetailsBean> result) {
                        view.showVideoDetails("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showVideoDetails(null);
                    }
                });
    }

    @Override
    public void sendComment(Map<String, String> params) {
        VideoApi.getInstance().publishComment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        view.onCommentSubmitted(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onCommentSubmitted(null);
                    }
                });
    }

    @Override
    public void like(Map<String, String> params, DataCallback callback) {
        send(VideoApi.getInstance().praiseVideo(params), callback);
    }

    @Override
    public void follow(Map<String, String> params, DataCallback callback) {
        send(VideoApi.getInstance().followUser(params), callback);
    }

    @Override
    public void reportDownload(long userId, int videoId, String appId) {
        Map<String, String> params = HeaderUtils.getCommonParams(context);
        params.put("user_id", String.valueOf(userId));
        params.put("video_id", String.valueOf(videoId));
        params.put("app_id", appId);
        VideoApi.getInstance().reportDownload(params).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                    }
                });
    }

    @Override
    public void reportPlayDuration(int videoId, long seconds) {
        Map<String, String> params = HeaderUtils.buildParams(context);
        params.put("relationId", String.valueOf(videoId));
        params.put("relationType", "2");
        params.put("playPositionType", "1");
        params.put("videoSecondWatched", String.valueOf(seconds));
        VideoApi.getInstance().reportWatchTime(params).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                    }
                });
    }

    private <T extends GVDataObject> void send(Observable<T> request, DataCallback callback) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        if ("1".equals(result.getState())) {
                            callback.onSuccess(result.getData());
                        } else {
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
