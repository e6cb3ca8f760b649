/*
 * Observable form state with display strings for game, account, date and amount, ids and details
 * that start as null, and two indices. Each setter saves the value and then fires
 * notifyPropertyChanged with its own BR2 id, so bound views update on every assignment.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel.observable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.config5.BR2

class RebateApplySubmitObservable : BaseObservable() {

    /**
     * Display fields start with placeholder text rather than null, so bound text views show
     * something before any choice is made.
     */
    @get:Bindable
    var gameName: String? = "请选择游戏"
        set(gameName) {
            field = gameName
            notifyPropertyChanged(BR2.gameName)
        }

    @get:Bindable
    var accountName: String? = "请选择账号"
        set(accountName) {
            field = accountName
            notifyPropertyChanged(BR2.accountName)
        }

    @get:Bindable
    var applyDate: String? = "请选择日期"
        set(applyDate) {
            field = applyDate
            notifyPropertyChanged(BR2.applyDate)
        }

    /**
     * Amount is held as a string starting at "0", not as a number.
     */
    @get:Bindable
    var amount: String? = "0"
        set(amount) {
            field = amount
            notifyPropertyChanged(BR2.amount)
        }

    /**
     * These fields start as null, so readers must handle the unset case until a value is assigned.
     */
    @get:Bindable
    var gameCode: String? = null
        set(gameCode) {
            field = gameCode
            notifyPropertyChanged(BR2.gameCode)
        }

    @get:Bindable
    var accountId: String? = null
        set(accountId) {
            field = accountId
            notifyPropertyChanged(BR2.accountId)
        }

    @get:Bindable
    var serverName: String? = null
        set(serverName) {
            field = serverName
            notifyPropertyChanged(BR2.serverName)
        }

    @get:Bindable
    var roleName: String? = null
        set(roleName) {
            field = roleName
            notifyPropertyChanged(BR2.roleName)
        }

    @get:Bindable
    var contactPhone: String? = null
        set(contactPhone) {
            field = contactPhone
            notifyPropertyChanged(BR2.contactPhone)
        }

    /**
     * Declared nullable yet initialized to 0, so a reader sees index 0 until it is changed, and
     * may also see null.
     */
    @get:Bindable
    var gameIndex: Int? = 0
        set(gameIndex) {
            field = gameIndex
            notifyPropertyChanged(BR2.gameIndex)
        }

    @get:Bindable
    var accountIndex: Int? = 0
        set(accountIndex) {
            field = accountIndex
            notifyPropertyChanged(BR2.accountIndex)
        }
}
