package shared.core.video.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/** The first frame of a local video, handed to the callback (null when the file has none). */
public class VideoThumbnailUtils {

    public interface Callback {
        void onThumbnail(Bitmap cover);
    }

    public static void loadThumbnail(String path, Callback callback) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap cover = null;
        try {
            retriever.setDataSource(path);
            cover = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        callback.onThumbnail(cover);
    }
}
