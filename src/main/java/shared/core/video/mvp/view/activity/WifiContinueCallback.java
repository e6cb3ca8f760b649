package shared.core.video.mvp.view.activity;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;

/** Release off wifi: the left button holds the upload as a draft, the right one releases all the same. */
public class WifiContinueCallback implements WifiCheckDialog.Callback {

    private final VideoReleaseActivity activity;

    public WifiContinueCallback(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftClick() {
        activity.saveDraftsButton.performClick();
    }

    @Override
    public void rightClick() {
        activity.release();
    }
}
