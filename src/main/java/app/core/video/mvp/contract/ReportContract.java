package app.core.video.mvp.contract;

import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.List;

/**
 * Reporting a video: the presenter loads the report reasons and sends a report; the view gets the
 * reasons and the answer (null when a request failed).
 */
public interface ReportContract {

    interface View {
        void onReportTypesLoaded(List<GVReportShareBean> typeList);

        void onReportSubmitted(GVDataObject object);
    }

    interface Presenter {
        void requestReportTypes();

        void submitReport(String videoId, String content, String typeId, String state);
    }
}
