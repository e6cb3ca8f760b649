package app.forum.core.ui.mvp.presenter;

import android.content.Context;

import java.util.Map;

import app.common.PublicParamsUtils;
import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.data.model.bean.SearchUserResult;
import app.forum.core.ui.view.SearchUserView;

/** Searches the forum's users by name (or id), page by page. */
public class SearchUserPresenter extends BasePresenter<SearchUserView> {

    public final Context context;

    public SearchUserPresenter(Context context, SearchUserView view) {
        super(view);
        this.context = context;
    }

    public void searchUser(String key, final int offset, int limit) {
        Map<String, String> params = PublicParamsUtils.getPublicParams(context);
        params.put("search_content", key == null ? "" : key);
        params.put("page_start", String.valueOf(offset));
        params.put("page_max", String.valueOf(limit));
        request(ForumRetrofit.api().searchUser(params), new ApiCallback<SearchUserResult>() {
            @Override
            public void onSuccess(SearchUserResult data) {
                if (data.content == null || data.content.list == null || data.content.list.isEmpty()) {
                    view.onRequestResult(offset == 0 ? 1001 : 1002);
                } else {
                    view.onSearchSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.showError(msg);
            }
        });
    }
}
