package app.core.gamevideo.mvp.contract;

import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;
import java.util.Map;

/**
 * The game-video search page: hot words, a keyword search page by page and a like on a result. The
 * view gets null when a request failed.
 */
public interface GVSearchContract {

    interface View {
        void showHotWords(List<GVSearchWordBean> datas);

        void showSearchResult(List<GVSearchVideoBean> datas);

        void onPraiseResult(GVDataObject data);
    }

    interface Presenter {
        void getHotWords();

        void searchVideo(Map<String, String> params);

        void praiseVideo(Map<String, String> params);
    }
}
