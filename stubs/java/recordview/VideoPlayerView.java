// Stand-in for the QQ mini-game SDK's video player view (not served): only the members the app's screen-record
// replay (screenrecord.ReplayScreenRecord) uses: a surface to draw on and the player that draws.
package recordview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class VideoPlayerView extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;

    public VideoPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
