package app.video.mvp.view.fragment.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A tab of a user's short-video page. The tabs' lists (videos published, videos liked, comments)
 * and their players are not in the tree; the page only asks them to reload or to stop playing.
 */
public abstract class BaseVideoFragment extends Fragment {

    /** The player of the list's video now playing, if any. */
    public View currentVideoView;

    public void refreshData() {
    }

    public void releaseVideo() {
    }
}
