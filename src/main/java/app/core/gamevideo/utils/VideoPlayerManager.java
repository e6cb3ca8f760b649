package app.core.gamevideo.utils;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

/**
 * The one video player the game-video lists share (on the platform MediaPlayer): a row hands it a
 * data source and its texture, and hears back through PlayerCallback.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;

    private MediaPlayer player;
    private PlayerCallback callback;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private String dataSource;
    private Surface surface;
    private float volume = 1.0f;

    public interface PlayerCallback {
        void onProgress(long percent);

        void onRotationChanged(int rotation);

        void onRenderingStart();

        void onStopped();

        void onCompletion();
    }

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void start() {
        release();
        if (dataSource == null) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(dataSource);
            if (surfaceTexture != null) {
                surface = new Surface(surfaceTexture);
                player.setSurface(surface);
            }
            player.setVolume(volume, volume);
            player.setOnPreparedListener(mp -> mp.start());
            player.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && callback != null) {
                    callback.onRenderingStart();
                }
                return false;
            });
            player.setOnCompletionListener(mp -> {
                if (callback != null) {
                    callback.onCompletion();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !isPlaying()) {
            try {
                player.start();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void reset() {
        release();
    }

    public void stop() {
        boolean had = player != null;
        release();
        if (had && callback != null) {
            callback.onStopped();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
