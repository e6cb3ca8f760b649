package com.torvenix.pellanix.mvp.ui.activity.appdetail

object EmptyStringListFactory : () -> MutableList<String> {

    /**
     * Each call returns a new mutable list, so callers never share state.
     */
    override fun invoke(): MutableList<String> {
        return ArrayList()
    }
}
