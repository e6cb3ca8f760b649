package shared.core.video.mvp.view.activity;

import android.graphics.Bitmap;

import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;

import java.io.File;

import app.util3.FileUtils;
import io.reactivex.functions.Function;

/** Writes a picked video's cover next to its compressed file and gives the cover's path. */
public class CoverFileMapper implements Function<Bitmap, String> {

    private final VideoReleaseActivity activity;

    public CoverFileMapper(VideoReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(Bitmap cover) {
        String path = new File(activity.videoBean.getCompressPath()).getParent() + File.separator + System.currentTimeMillis() + ".jpg";
        return FileUtils.saveBitmap(cover, path) ? path : "";
    }
}
