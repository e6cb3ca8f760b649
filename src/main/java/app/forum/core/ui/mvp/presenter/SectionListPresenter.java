package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.entity.SectionListData;
import app.forum.core.ui.contract.ToolsFragment;

/** Loads the boards of an aggregate, all at once. */
public class SectionListPresenter extends BasePresenter<ToolsFragment> {

    public final Context context;
    public final String aggregateId;

    public SectionListPresenter(Context context, ToolsFragment view, String aggregateId) {
        super(view);
        this.context = context;
        this.aggregateId = aggregateId;
    }

    public void loadSections() {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("b_forum_aggregate_id", aggregateId == null ? "" : aggregateId);
        view.showLoading("");
        request(ForumRetrofit.api().sectionList(params), new ApiCallback<SectionListData>() {
            @Override
            public void onSuccess(SectionListData data) {
                if (data.sections == null || data.sections.isEmpty()) {
                    view.showEmpty();
                } else {
                    if (data.spanCount < 1) data.spanCount = 1;
                    view.onSectionsLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
