// Stand-in for DKPlayer's IJK module (not served): hands on to dkplayer-java's MediaPlayer-based factory.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory {
    private IjkPlayerFactory() {
    }

    /** The players are Android MediaPlayers: the IJK native player is not available. */
    public static AndroidMediaPlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
