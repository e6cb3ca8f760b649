// Stand-in for the QQ mini-game SDK's player surface callback (not served): once the surface of the
// VideoPlayerView is there, its player plays the file at the path on it, in a loop.
package recordview;

import android.view.SurfaceHolder;

public class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    private final VideoPlayerView playerView;
    private final String path;

    public PlayerSurfaceCallback(VideoPlayerView playerView, String path) {
        this.playerView = playerView;
        this.path = path;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (playerView.mediaPlayer == null) {
            return;
        }
        try {
            playerView.mediaPlayer.setDisplay(holder);
            playerView.mediaPlayer.setDataSource(path);
            playerView.mediaPlayer.setLooping(true);
            playerView.mediaPlayer.prepare();
            playerView.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
