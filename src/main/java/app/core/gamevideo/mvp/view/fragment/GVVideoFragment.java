package app.core.gamevideo.mvp.view.fragment;

/** The game-video list; of it only the process-wide "play on mobile data" choice is in the tree. */
public class GVVideoFragment {

    public static boolean allowMobileNetworkPlay = false;
}
