package com.torvenix.pellanix.appcenter.ui.fragment.home

import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.downframework.data.entity.AppInfo

/**
 * Ignores the string it receives and always re-runs the subscription handling for the captured
 * item.
 */
class AppSubscribeAction(
    private val fragment: HomeRecommendFragment,
    private val info: AppInfo,
    private val subscription: NewAppSubscription,
    private val v: BmRecommendAppItemV
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        fragment.handleSubscription(info, subscription, v)
    }
}
