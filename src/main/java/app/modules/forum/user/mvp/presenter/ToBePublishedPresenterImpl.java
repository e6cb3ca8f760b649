package app.modules.forum.user.mvp.presenter;

import com.app.forum.user.info.api.ForumUserApi;
import com.app.forum.utils.ForumConstants;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.common.ui.util.BaseObserver;
import app.modules.forum.user.mvp.contract.published.ToBePublishedPresenter;
import app.modules.forum.user.mvp.contract.published.ToBePublishedView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the page through ForumUserApi; a failed request or a state other than success hands the view null. */
public class ToBePublishedPresenterImpl implements ToBePublishedPresenter {

    private final ToBePublishedView view;

    public ToBePublishedPresenterImpl(ToBePublishedView view) {
        this.view = view;
    }

    @Override
    public void loadList(Map<String, String> params) {
        ForumUserApi.getInstance().toBePublished(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GVDataObject<List<ToBePulishedData>>>() {
                    @Override
                    public void onNext(GVDataObject<List<ToBePulishedData>> result) {
                        view.onDataLoaded(ForumConstants.STATE_SUCCESS.equals(result.getState()) ? result.getData() : null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onDataLoaded(null);
                    }
                });
    }
}
