package app.video.mvp.view.fragment;

import app.video.mvp.view.fragment.base.BaseVideoFragment;

/** The tab of the videos the user liked on a user's short-video page (its list is not in the tree). */
public class LikeFragment extends BaseVideoFragment {
}
