package shared.core.video.mvp.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;

import java.util.Map;

/** Releasing a game video: where to upload it, then the release (or an audited video's new game and title). */
public interface VideoReleaseContract {

    interface View {
        /** The upload buckets and paths; null when they could not be had. */
        void onUploadInfo(GVUploadInfo data);

        /** The server's answer to a release; null when none came. */
        void onReleaseResult(GVDataObject data);
    }

    interface Presenter {
        void requestUploadInfo();

        void submitVideo(String videoUrl, String title, String appName, String appId, String statisticsNo,
                         String coverUrl, int width, int height, long duration);

        void submitAuditVideo(Map<String, Object> params);
    }
}
