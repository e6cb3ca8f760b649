package com.torvenix.community.vm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.community.bean.SectionInfoEntity
import com.torvenix.community.ui.activity.CommunitySearchActivity
import com.torvenix.community.ui.activity.SectionInformationActivity
import community.api.CommunityRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 版块详情页：版块基础信息、未读消息数，以及页面上各按钮的跳转
 */
class SectionDetailsVM : BaseViewModel() {

    private val api: CommunityRepo by lazy { CommunityRepo() }

    /** 版块 id，由页面从 intent 读出 */
    var sectionId = "0"

    /** 版块关联的游戏，0 表示没有 */
    var appId = 0L

    /** 从消息中心返回时刷新未读数 */
    var isMessageCenter = false

    /** 从发帖页返回时刷新版块信息 */
    var isWeb = false

    val sectionInfo: MutableLiveData<SectionInfoEntity?> = MutableLiveData()

    val unreadCountLive: MutableLiveData<Int?> = MutableLiveData()

    /**
     * 版块基础信息，失败时发出 null
     */
    fun loadPlateBaseInfo() {
        val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance()).apply {
            this["id"] = sectionId
        }
        viewModelScope.launch {
            api.getPlateBaseInfo(map).catch { e ->
                e.printStackTrace()
                sectionInfo.postValue(null)
            }.collect {
                sectionInfo.postValue(it)
            }
        }
    }

    /**
     * 未读消息总数
     */
    fun loadUnreadMessageCount() {
        val map = PublicParamsUtils.getPublicParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            api.getUnReadMessageCount(map).catch { e ->
                e.printStackTrace()
            }.collect {
                unreadCountLive.postValue(it)
            }
        }
    }

    fun closePage(view: View) {
        (view.context as? Activity)?.finish()
    }

    fun openAppDetail(view: View) {
        if (appId <= 0) return
        val bundle = Bundle()
        bundle.putString("appId", appId.toString())
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity", view.context)
    }

    fun openSearch(view: View) {
        view.context.startActivity(Intent(view.context, CommunitySearchActivity::class.java).putExtra("sectionId", sectionId))
    }

    fun openSectionInfo(view: View) {
        view.context.startActivity(Intent(view.context, SectionInformationActivity::class.java).putExtra("sectionId", sectionId))
    }

    fun openMessageCenter(view: View) {
        isMessageCenter = true
        ActivityLauncher.startActivity2("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity", view.context)
    }

    /**
     * 版主管理：版块资料页里有版主列表、简介与背景的编辑
     */
    fun openModeratorReview(view: View) {
        isWeb = true
        openSectionInfo(view)
    }
}
