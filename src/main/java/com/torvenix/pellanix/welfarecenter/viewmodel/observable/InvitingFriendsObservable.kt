/*
 * Observable binding state made of a summary span, a share link and two counts. Each setter stores
 * its value and then notifies with its own BR2 id so bound views refresh.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel.observable

import android.text.Spanned

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.config5.BR2

class InvitingFriendsObservable : BaseObservable() {
    @get:Bindable
    var summarySpan: Spanned? = null
        set(summarySpan) {
            field = summarySpan
            notifyPropertyChanged(BR2.summarySpan)
        }

    @get:Bindable
    var shareLink: String? = null
        set(shareLink) {
            field = shareLink
            notifyPropertyChanged(BR2.shareLink)
        }

    /**
     * Counts are kept as strings starting at "0", so they bind straight into text without any
     * number conversion.
     */
    @get:Bindable
    var invitedCount: String? = "0"
        set(invitedCount) {
            field = invitedCount
            notifyPropertyChanged(BR2.invitedCount)
        }

    @get:Bindable
    var rewardedCount: String? = "0"
        set(rewardedCount) {
            field = rewardedCount
            notifyPropertyChanged(BR2.rewardedCount)
        }
}
