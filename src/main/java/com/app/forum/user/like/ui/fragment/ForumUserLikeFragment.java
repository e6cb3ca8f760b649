package com.app.forum.user.like.ui.fragment;

import com.app.forum.user.common.ForumUserItemsFragment;

/** The "喜欢" tab of the forum user page. */
public class ForumUserLikeFragment extends ForumUserItemsFragment {

    public ForumUserLikeFragment() {
        super(2);
    }

    public static ForumUserLikeFragment newInstance() {
        return new ForumUserLikeFragment();
    }
}
