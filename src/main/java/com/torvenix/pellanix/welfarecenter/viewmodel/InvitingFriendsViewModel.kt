/*
 * Loads the invite-friends screen data through WelfareNetRepo, with each call launching in
 * viewModelScope using the shared request params. invitingInfo writes the counts, reward total,
 * summary HTML and share link into the observable, then signals infoLoaded. invitingShare and
 * loadFriends post their results to LiveData, and statiStics only fires a request. Errors from any
 * of these flows go to handlerError, and nothing is posted for them.
 */
package com.torvenix.pellanix.welfarecenter.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.InvitingBean
import com.torvenix.pellanix.welfarecenter.viewmodel.observable.InvitingFriendsObservable
import app.common.PublicParamsUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.rebate.WelfareNetRepo
import app.util3.TextFormatter

class InvitingFriendsViewModel : BaseViewModel() {

    private val application: Application = BaseApplication.getAppInstance()

    private val repository = WelfareNetRepo.getInstance()

    val observable = InvitingFriendsObservable()

    val invitingLiveData = MutableLiveData<InvitingBean>()

    /** Posted once invitingInfo has filled the observable. */
    val infoLoaded = MutableLiveData<Unit>()

    /** The friends this user has invited. */
    val friendsLiveData = MutableLiveData<List<IncomeDetailsEntity>?>()

    /**
     * 获得邀请好友功能的相关数据
     */
    fun invitingInfo() {
        viewModelScope.launch {
            PublicParamsUtils.requestParams(application).let {
                // catch handles upstream failures, so after an error collect runs no further and
                // infoLoaded is not posted. For a non-null bean, totalAmount is divided by 100 and
                // truncated to two decimals, so 12345 gives "123.45".
                repository.invitingInfo(it).catch {
                    handlerError(it)
                }.collect { bean ->
                    if (bean != null) {
                        //设置邀请人数
                        observable.invitedCount = bean.invitationUsers.toString()
                        //设置领取的数量
                        observable.rewardedCount = BigDecimal.valueOf(bean.totalAmount).divide(
                            BigDecimal.valueOf(100),
                            2,
                            RoundingMode.DOWN
                        ).toPlainString()
                        //设置说明内容的HTML
                        if (!TextUtils.isEmpty(bean.explain)) {
                            // summarySpan is left unchanged when explain is empty, so it may keep
                            // an earlier value.
                            observable.summarySpan = TextFormatter.formatHtml(bean.explain)
                        }
                        observable.shareLink = bean.headPageImgUrl
                    }
                    // This is posted even for a null bean, so observers cannot assume the
                    // observable was filled.
                    infoLoaded.postValue(Unit)
                }
            }
        }
    }

    /**
     * 获得邀请分享的相关数据
     */
    fun invitingShare() {
        viewModelScope.launch {
            PublicParamsUtils.requestParams(application).let {
                repository.invitingShare(it).catch {
                    handlerError(it)
                }.collect { bean ->
                    invitingLiveData.postValue(bean)
                }
            }
        }
    }

    /**
     * 获得已邀请的好友
     */
    fun loadFriends() {
        viewModelScope.launch {
            // The params are copied into a new HashMap so the map passed is mutable and separate
            // from the one requestParams returned.
            val params: MutableMap<String, Any> = HashMap(PublicParamsUtils.requestParams(application))
            repository.inviteFriends(params).catch {
                handlerError(it)
            }.collect { list ->
                friendsLiveData.postValue(list?.filterNotNull())
            }
        }
    }

    fun statiStics(){
        viewModelScope.launch {
            // The emitted value is discarded; only the request itself matters here.
            repository.statistics().catch {
                handlerError(it)
            }.collect { }
        }
    }
}
