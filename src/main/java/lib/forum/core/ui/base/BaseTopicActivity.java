package lib.forum.core.ui.base;

import app.forum.module.ui.base.BaseFragment;

/** A forum list fragment (the name is the one its subclasses import): see BaseFragment. */
public abstract class BaseTopicActivity extends BaseFragment {
}
