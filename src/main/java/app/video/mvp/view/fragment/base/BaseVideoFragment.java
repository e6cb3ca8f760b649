package app.video.mvp.view.fragment.base;

import androidx.fragment.app.Fragment;

/**
 * A tab of a user's short-video page. The tabs' lists (videos published, videos liked, comments)
 * are not in the tree; the page only asks them to reload.
 */
public abstract class BaseVideoFragment extends Fragment {

    public void refreshData() {
    }
}
