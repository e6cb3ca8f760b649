/*
 * Holds observable UI state for data binding. Each property's getter is marked @Bindable. Its
 * setter stores the new value and then calls notifyPropertyChanged with the matching BR2 id, so
 * any bound view re-reads it. Defaults are set at construction, and one of them is read from
 * string resources.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel.observable

import android.app.Application
import android.text.Spanned

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.usercenter.R

import app.config5.BR2

import app.util3.TextFormatter

class EarnBeansCenterObservable : BaseObservable() {
    @get:Bindable
    var rewardSpan: Spanned? = null
        set(rewardSpan) {
            // The field is written before notifying, so a listener reacting to the change reads
            // the new value through the getter.
            field = rewardSpan
            // No equality check guards this call, so assigning the same value again still triggers
            // a rebind.
            notifyPropertyChanged(BR2.rewardSpan)
        }

    @get:Bindable
    var signEnabled: Boolean = false
        set(signEnabled) {
            field = signEnabled
            notifyPropertyChanged(BR2.signEnabled)
        }

    @get:Bindable
    var ruleVisible: Boolean = false
        set(ruleVisible) {
            field = ruleVisible
            notifyPropertyChanged(BR2.ruleVisible)
        }

    @get:Bindable
    var taskListVisible: Boolean = false
        set(visible) {
            field = visible
            notifyPropertyChanged(BR2.taskListVisible)
        }

    @get:Bindable
    var hintText: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(BR2.hintText)
        }

    @get:Bindable
    var actionText: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(BR2.actionText)
        }

    @get:Bindable
    var loadingVisible: Boolean = false
        set(visible) {
            field = visible
            notifyPropertyChanged(BR2.loadingVisible)
        }

    /**
     * Must stay declared above signButtonText. Property initializers run in declaration order, and
     * that initializer calls getString on this field, which would not yet be set if it were moved
     * below.
     */
    private val application: Application = BaseApplication.getAppInstance()

    @get:Bindable
    var streakText: String? = "已连续签到0天"
        set(streakText) {
            field = streakText
            notifyPropertyChanged(BR2.streakText)
        }

    @get:Bindable
    var rewardText: String? = "+5/次"
        set(rewardText) {
            field = rewardText
            notifyPropertyChanged(BR2.rewardText)
        }

    /**
     * Its initial value is built by TextFormatter's fromHtml when the object is created, not
     * lazily on first read.
     */
    @get:Bindable
    var progressText: Spanned? = TextFormatter.stringUtils.fromHtml("(今日：0/10)")
        set(progressText) {
            field = progressText
            notifyPropertyChanged(BR2.progressText)
        }

    @get:Bindable
    var signedVisible: Boolean = true
        set(signedVisible) {
            field = signedVisible
            notifyPropertyChanged(BR2.signedVisible)
        }

    @get:Bindable
    var signButtonText: String = application.getString(R.string.sign_immediately)
        set(text) {
            field = text
            notifyPropertyChanged(BR2.signButtonText)
        }
}
