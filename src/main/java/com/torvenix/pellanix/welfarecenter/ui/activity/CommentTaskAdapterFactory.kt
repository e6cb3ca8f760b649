package com.torvenix.pellanix.welfarecenter.ui.activity

import com.torvenix.pellanix.welfarecenter.ui.rvadapter.CommentTaskAdapter

// Creates a new comment task adapter each time it is invoked
object CommentTaskAdapterFactory : () -> CommentTaskAdapter {
    /**
     * Returns a fresh adapter on each call, so callers never share an instance.
     */
    override fun invoke(): CommentTaskAdapter {
        return CommentTaskAdapter()
    }
}
