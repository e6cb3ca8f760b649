package app.forum.core.ui.base;

import app.forum.module.ui.base.BaseFragment;

/** A forum list fragment: see BaseFragment. */
public abstract class ForumBaseFragment extends BaseFragment {
}
