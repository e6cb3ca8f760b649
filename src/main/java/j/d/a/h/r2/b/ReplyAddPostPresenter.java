package j.d.a.h.r2.b;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

import app.forum.core.data.api.ApiCallback;
import app.forum.core.data.api.ForumRetrofit;
import app.forum.core.ui.mvp.presenter.BasePresenter;
import j.d.a.d.b.a.PostEntity;
import j.d.a.h.t2.ReplyAddPostView;

/** The post picker: the signed-in user's posts, or the posts whose title matches, page by page. */
public class ReplyAddPostPresenter extends BasePresenter<ReplyAddPostView> {

    public ReplyAddPostPresenter(ReplyAddPostView view) {
        super(view);
    }

    /** The user's posts: user_id, list_state, page_start, page_max. */
    public void getPostList(Map<String, String> params) {
        boolean reload = "0".equals(params.get("page_start"));
        if (!reload) view.showLoadMoreFailed();
        request(ForumRetrofit.api().userPosts(params), callback(reload, false));
    }

    /** The posts found: query_content, page_start, page_max. */
    public void searchPosts(Map<String, String> params) {
        boolean reload = "0".equals(params.get("page_start"));
        if (!reload) view.showLoadMoreFailed();
        request(ForumRetrofit.api().searchPostsToLink(params), callback(reload, true));
    }

    private ApiCallback<GVDataObject<List<PostEntity>>> callback(boolean reload, boolean search) {
        return new ApiCallback<GVDataObject<List<PostEntity>>>() {
            @Override
            public boolean isSuccess(GVDataObject<List<PostEntity>> body) {
                return "1".equals(body.getState());
            }

            @Override
            public void onSuccess(GVDataObject<List<PostEntity>> data) {
                List<PostEntity> list = data.getData();
                if (reload && (list == null || list.isEmpty())) {
                    view.showNoDataView();
                } else if (search) {
                    view.showMorePosts(reload, list);
                } else {
                    view.showPosts(reload, list);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (reload) view.showError(msg); else view.showLoadEnd();
            }
        };
    }
}
