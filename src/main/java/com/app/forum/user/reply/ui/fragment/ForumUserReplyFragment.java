package com.app.forum.user.reply.ui.fragment;

import com.app.forum.user.common.ForumUserItemsFragment;

/** The "回复" tab of the forum user page. */
public class ForumUserReplyFragment extends ForumUserItemsFragment {

    public ForumUserReplyFragment() {
        super(3);
    }

    public static ForumUserReplyFragment newInstance() {
        return new ForumUserReplyFragment();
    }
}
