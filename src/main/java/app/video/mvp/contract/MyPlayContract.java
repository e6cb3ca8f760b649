package app.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

/** The signed-in user's own short-video page: the presenter loads the user; the view gets it (null when the request failed). */
public interface MyPlayContract {

    interface View {
        void showUserInfo(GVUserBean model);

        void showData(GVDataObject model);
    }

    interface Presenter {
        void getUserInfo(Map<String, String> params);
    }
}
