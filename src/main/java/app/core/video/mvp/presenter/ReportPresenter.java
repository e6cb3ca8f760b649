package app.core.video.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.common.ToastUtils;
import app.common.ui.util.BaseObserver;
import app.core.video.mvp.contract.ReportContract;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the report reasons and sends a report through VideoApi. A report the server refuses shows
 * its message and hands the view null, so the screen stays open.
 */
public class ReportPresenter implements ReportContract.Presenter {

    private final Context context;
    private final ReportContract.View view;

    public ReportPresenter(Context context, ReportContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void requestReportTypes() {
        VideoApi.getInstance().reportTypes(HeaderUtils.getParams(context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVReportShareBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVReportShareBean>> result) {
                        view.onReportTypesLoaded("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onReportTypesLoaded(null);
                    }
                });
    }

    @Override
    public void submitReport(String videoId, String content, String typeId, String state) {
        Map<String, String> params = HeaderUtils.getParams(context);
        params.put("video_id", videoId);
        params.put("content", content);
        params.put("type_id", typeId);
        if (state != null) params.put("state", state);
        VideoApi.getInstance().submitReport(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        if ("1".equals(result.getState())) {
                            view.onReportSubmitted(result);
                        } else {
                            ToastUtils.show(context, result.getMsg());
                            view.onReportSubmitted(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onReportSubmitted(null);
                    }
                });
    }
}
