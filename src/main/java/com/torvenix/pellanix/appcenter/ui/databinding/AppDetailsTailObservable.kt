/*
 * Turns an app's category contact data into LiveData that the detail-page tail binds to:
 * customer-service QQ text, player-group text and a visibility flag for each. Data enters through
 * bindAppInfo, either directly or through the GameInfoEntity constructor, and every update uses
 * postValue, so binding may run off the main thread.
 */
package com.torvenix.pellanix.appcenter.ui.databinding

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity

/**
 * @description View apply the data of this class to display the fields
 */
class AppDetailsTailObservable() : BaseObservable() {
    private var appInfo: AppInfoEntity? = null
        set(value) { field = value }
    var h5GameFlag: String? = null
        set(value) { field = value }
    val normalQqType = 1
    val defaultQqType = normalQqType
    val enterpriseQqType = 2
    val defaultStatus = 1
    val visibleStatus = defaultStatus

    var customerServiceVisible: MutableLiveData<Boolean> = MutableLiveData()
    var playerGroupVisible: MutableLiveData<Boolean> = MutableLiveData()
    var customerServiceQqText: MutableLiveData<String> = MutableLiveData()
    var playerGroupText: MutableLiveData<String> = MutableLiveData()
    var hasCustomerQqNumber = false
    private var hasPlayerGroupText = false

    /**
     * A null appInfo is ignored and posts nothing. With a category present the customer case
     * counts as handled whatever the QQ type, so true reaches customerServiceVisible only when
     * category is null; the service text is posted only for type "normal", or for "enterprise"
     * with a non-null URL.
     */
    fun bindAppInfo(appInfo: AppInfoEntity?) {
        appInfo?.let {
            this.appInfo = appInfo
            var hasShowCustomer = false
            appInfo.category?.let {
                var hasShowPlayerGroup = false
                if (TextUtils.equals("normal", it.customerQqType)) {
                    customerServiceQqText.postValue("${it.customerServiceQq}")
                    customerServiceVisible.postValue(false)
                } else if (TextUtils.equals("enterprise", it.customerQqType) && it.customerQqUrl != null) {
                    customerServiceQqText.postValue("${it.customerServiceQq}")
                    customerServiceVisible.postValue(false)
                }
                // False goes to playerGroupVisible when a group exists, true otherwise.
                if (it.playerQqGroup != null) {
                    playerGroupVisible.postValue(false)
                    playerGroupText.postValue("玩家交流群：${it.playerQqGroup}")
                    hasShowPlayerGroup = true
                }
                if (!hasShowPlayerGroup) {
                    playerGroupVisible.postValue(true)
                }
                hasShowCustomer = true
            }
            if (!hasShowCustomer) {
                customerServiceVisible.postValue(true)
            }
        }
    }

    private fun bindGameInfo(gameInfo: GameInfoEntity, h5GameFlag: String) {
        bindAppInfo(gameInfo.appInfo)
    }

    /**
     * Values posted during construction are held by the LiveData and delivered to observers
     * attached later.
     */
    constructor(gameInfo: GameInfoEntity, h5GameFlag: String) : this() {
        this.bindGameInfo(gameInfo, h5GameFlag)
    }
}
