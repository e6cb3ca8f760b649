package com.app.forum.user.release.ui.fragment;

import com.app.forum.user.common.ForumUserItemsFragment;

/** The "发布" tab of the forum user page. */
public class ForumUserReleaseFragment extends ForumUserItemsFragment {

    public ForumUserReleaseFragment() {
        super(1);
    }

    public static ForumUserReleaseFragment newInstance() {
        return new ForumUserReleaseFragment();
    }
}
