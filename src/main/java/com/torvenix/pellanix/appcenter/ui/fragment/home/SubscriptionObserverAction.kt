package com.torvenix.pellanix.appcenter.ui.fragment.home

import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.downframework.data.entity.AppInfo

/**
 * Passed as the observer of the subscription request; the emitted string is not used.
 */
class SubscriptionObserverAction(
    private val fragment: HomeRecommendFragment,
    private val info: AppInfo,
    private val subscription: NewAppSubscription,
    private val v: BmRecommendAppItemV
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        fragment.handleSubscription(info, subscription, v)
    }
}
