package j.d.a.h.t2;

import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

import j.d.a.d.b.a.PostEntity;

/** The post picker of a reply: the user's posts (or those found), page by page. */
public interface ReplyAddPostView {

    <T> AutoDisposeConverter<T> bindAutoDispose();

    /** A page of the user's posts; reload for the first page. */
    void showPosts(boolean reload, List<PostEntity> postList);

    /** A page of the posts found; reload for the first page. */
    void showMorePosts(boolean reload, List<PostEntity> postList);

    void showLoadingView();

    void showNoDataView();

    void showError(String errorMsg);

    /** A next page failed. */
    void showLoadEnd();

    /** A next page is loading. */
    void showLoadMoreFailed();
}
