/*
 * Loads the logged-in user's syvimex peas from MineRepo into peasData. It also provides click
 * handlers that launch the mall web page and the VIP user center by activity class name.
 */
package com.torvenix.pellanix.usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import app.constants.AppConstants
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo
import app.util3.SystemUserCache
import app.common.ActivityLauncher

class TransactionDetailsVM : BaseViewModel() {

    val peasData = MutableLiveData<SyvimexPeas?>()

    fun getUserExtendMore() {
        val user = SystemUserCache.getCurrentInstance()
        // A missing or logged-out user skips the request entirely, so no error is posted and
        // peasData keeps its previous value.
        if (null == user || !user.loginStatus) {
            return
        }
        viewModelScope.launch {
            // Failures go to the base class handlerError and leave peasData untouched.
            apiService.queryAllSyvimexPeas()
                .catch { handlerError(it) }
                .collect {
                    peasData.postValue(it)
                }
        }
    }


    val apiService by lazy { MineRepo() }


    /**
     * Passes the mall URL and a title as bundle extras to the web view activity named by the
     * string below.
     */
    fun openCoinMall(view:View){
        val bundle = Bundle()
        bundle.putString("url", AppConstants.bmbMallUrl)
        // The title is the syvimex coin mall label shown in the web page header.
        bundle.putString("title", "八门币商城")
        ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",view.context)
    }

    /**
     * 跳转到用户个人中心
     */
    fun openVipUserCenter(view:View){
        ActivityLauncher.startActivity("com.torvenix.pellanix.usercenter.ui.activity.NewVipUserCenterActivity",view.context)
    }
}
