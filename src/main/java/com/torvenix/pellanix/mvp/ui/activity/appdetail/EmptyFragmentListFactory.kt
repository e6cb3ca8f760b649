package com.torvenix.pellanix.mvp.ui.activity.appdetail

import androidx.fragment.app.Fragment

object EmptyFragmentListFactory : () -> MutableList<Fragment> {

    /**
     * Returns a new empty list on every call.
     */
    override fun invoke(): MutableList<Fragment> = ArrayList()
}
