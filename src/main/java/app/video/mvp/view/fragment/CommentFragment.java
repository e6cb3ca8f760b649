package app.video.mvp.view.fragment;

import app.video.mvp.view.fragment.base.BaseVideoFragment;

/** The tab of the user's comments on a user's short-video page (its list is not in the tree). */
public class CommentFragment extends BaseVideoFragment {
}
