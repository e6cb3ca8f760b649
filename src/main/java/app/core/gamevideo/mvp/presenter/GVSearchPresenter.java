package app.core.gamevideo.mvp.presenter;

import android.content.Context;

import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.core.gamevideo.mvp.contract.GVSearchContract;
import app.video.api.VideoApi;
import app.video.util.HeaderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Asks VideoApi for the search page's hot words, results and likes; a failed request hands the view null. */
public class GVSearchPresenter implements GVSearchContract.Presenter {

    private final GVSearchContract.View view;

    public GVSearchPresenter(GVSearchContract.View view) {
        this.view = view;
    }

    @Override
    public void getHotWords() {
        VideoApi.getInstance().searchHotWords(HeaderUtils.getCommonParams((Context) view)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVSearchWordBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVSearchWordBean>> result) {
                        view.showHotWords("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showHotWords(null);
                    }
                });
    }

    @Override
    public void searchVideo(Map<String, String> params) {
        VideoApi.getInstance().searchVideo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<GVSearchVideoBean>>>() {
                    @Override
                    public void onNext(GVDataObject<List<GVSearchVideoBean>> result) {
                        view.showSearchResult("1".equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showSearchResult(null);
                    }
                });
    }

    @Override
    public void praiseVideo(Map<String, String> params) {
        VideoApi.getInstance().praiseVideo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject>() {
                    @Override
                    public void onNext(GVDataObject result) {
                        view.onPraiseResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onPraiseResult(null);
                    }
                });
    }
}
