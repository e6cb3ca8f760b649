package shared.core.video.mvp.view.activity;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;

import io.reactivex.functions.Consumer;

/** Keeps the written cover's path as the video's cover. */
public class CoverFileConsumer implements Consumer<String> {

    private final VideoReleaseActivity activity;

    public CoverFileConsumer(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String path) {
        activity.videoBean.setImagePath(path);
    }
}
