package shared.core.video.mvp.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.data.manager.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.video.api.VideoApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import shared.core.video.mvp.contract.VideoReleaseContract;

/**
 * Asks VideoApi for the upload info and sends a release; every answer, or null on a failed call, goes to the view
 * on the main thread.
 */
public class VideoReleasePresenter implements VideoReleaseContract.Presenter {

    private final VideoReleaseContract.View view;

    public VideoReleasePresenter(VideoReleaseContract.View view) {
        this.view = view;
    }

    @Override
    public void requestUploadInfo() {
        VideoApi.getInstance().uploadInfo(String.valueOf(UserInfoManager.getInstance().userId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> view.onUploadInfo(result.getData()), e -> view.onUploadInfo(null));
    }

    @Override
    public void submitVideo(String videoUrl, String title, String appName, String appId, String statisticsNo,
                            String coverUrl, int width, int height, long duration) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserInfoManager.getInstance().token);
        params.put("platform_id", "1");
        params.put("statistics_no", statisticsNo);
        params.put("video_url", videoUrl);
        params.put("title", title);
        params.put("app_name", appName);
        params.put("app_id", appId);
        params.put("video_cover_img", coverUrl);
        params.put("width", String.valueOf(width));
        params.put("height", String.valueOf(height));
        params.put("duration", String.valueOf(duration));
        send(VideoApi.getInstance().releaseVideo(params));
    }

    @Override
    public void submitAuditVideo(Map<String, Object> params) {
        Map<String, String> form = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.put(e.getKey(), String.valueOf(e.getValue()));
        }
        send(VideoApi.getInstance().editAuditVideo(form));
    }

    private void send(Observable<GVDataObject> call) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onReleaseResult, e -> view.onReleaseResult(null));
    }
}
