package lib.forum.app.mvp.contract;

import com.common.base.ui.view.BaseView;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;

/** The board information page. */
public interface BoardInfosView extends BaseView {

    void showBoardInfos(BoardInfosBean bean);

    /** The answer could not be used. */
    void showLoadError(String message);

    /** The request failed (no network or a time-out). */
    void showNetworkError(String message);
}
