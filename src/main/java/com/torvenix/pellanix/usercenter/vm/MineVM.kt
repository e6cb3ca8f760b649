/*
 * Backs a user-profile style screen: each public method starts a request through a repository flow
 * or a Retrofit call and publishes the result into one of the MutableLiveData fields that the UI
 * observes. Most flow-based loads run in viewModelScope, so they are cancelled when the view model
 * is cleared. Many of them post null when the flow throws, which tells observers the request ended
 * without data. Several loads first check the cached current user's loginStatus and do nothing
 * when logged out, so their LiveData keeps its previous value. Results are always published with
 * postValue, so any thread may deliver them.
 */
package com.torvenix.pellanix.usercenter.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.SyvimexPeasBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.MsgInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.SyvimexPeas
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.mine.MineCollectionEntity
import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import app.common.ChannelUtils
import app.common.PublicParamsUtils
import app.constants.AppConstants
import app.forum.core.data.api.ApiCallback
import app.forum.core.data.api.ForumRetrofit
import usercenter.repo.LoginRepo
import usercenter.repo.MineRepo
import app.util3.SystemUserCache
import com.torvenix.pellanix.basecommons.utils.BmLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

/**
 * Holds no request state beyond the LiveData fields, so repeated or overlapping calls simply post
 * in completion order and the last post wins.
 */
class MineVM : BaseViewModel() {
    val syvimexPeas = MutableLiveData<SyvimexPeas>()
    val syvimexPeasBean = MutableLiveData<SyvimexPeasBean>()
    val moduleUserAuthen = MutableLiveData<ModuleUserAuthenBean>()
    val redNumberList = MutableLiveData<List<RedNumberInfo>>()//红点集合
    val userToken = MutableLiveData<String>()
    val shareInfo = MutableLiveData<BmShareInfo>()
    val msgInfo = MutableLiveData<MsgInfo>()
    val taskCenterInfo = MutableLiveData<TaskCenterInfo>()//任务集合
    val newUserInfo = MutableLiveData<BmNewUserInfo>()
    val userName = MutableLiveData<String>()
    val mineCollection = MutableLiveData<MineCollectionEntity>()
    val communityUserInfo = MutableLiveData<BmCommunityUserInfoEntity>()

    /**
     * Both repositories are created lazily on first use and then shared by every call on this
     * instance.
     */
    val api: MineRepo by lazy { MineRepo() }
    val taskApi: LoginRepo by lazy { LoginRepo() }


    /**
     * 防沉迷开关
     */
    fun loadAntiAddictionSwitch() {
        // Parameters are built from the application context before the coroutine starts, so the
        // launch block needs no Context of its own.
        val params = PublicParamsUtils.commonParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            // Inside launch, `this` is the block's CoroutineScope receiver, not MineVM, and that
            // scope is what the collector receives; a thrown error is only logged and nothing is
            // posted here.
            api.queryAntiAddiction(params, ChannelUtils.getVersionCode(BaseApplication.getAppInstance()))
                .catch {
                    BmLog.debugWithTag("resultFlow", it.message ?: "")
                }.collect(AntiAddictionSwitchCollector(this))
        }
    }



    /**
     * 批量收藏
     */
    fun batchCollect(params: Map<String, String>) {
        viewModelScope.launch {
            // The emitted value is published to userToken; on error null is posted so observers
            // can still react.
            api.queryBmResult(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
                userToken.postValue(null)
            }.collect {
                    userToken.postValue(it)
            }
        }
    }

    /**
     * 通过token获取用户信息
     */
    fun byTokenGetUserInfo(params : Map<String, String>) {
        viewModelScope.launch {
            // Uses taskApi (LoginRepo) rather than api, unlike the other loaders.
            taskApi.byTokenGetUserInfo(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
                newUserInfo.postValue(null)
            }.collect {
                    newUserInfo.postValue(it)
            }
        }
    }

    /**
     * 论坛信息
     */
    fun loadCommunityUserInfo(userId :Long){
        // buildParamsAny yields a map with non-String values, which lets userId go in as a Long.
        val params = PublicParamsUtils.buildParamsAny(BaseApplication.getAppInstance())
        params["userId"] = userId
        viewModelScope.launch {
            api.queryCommunityUserInfo(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
                communityUserInfo.postValue(null)
            }.collect {
                communityUserInfo.postValue(it)
            }
        }
    }

    /**
     * 余额
     */
    fun loadSyvimexPeas(params: MutableMap<String, String>) {
        val user = SystemUserCache.getCurrentInstance()
        // When there is no cached user or loginStatus is false, no request is made and
        // syvimexPeasBean is left unchanged.
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                api.queryPeasBalance(params).catch {
                    BmLog.debugWithTag("resultFlow", it.message ?: "")
                    syvimexPeasBean.postValue(null)
                }.collect {
                    syvimexPeasBean.postValue(it)
                }
            }
        }
    }

    /**
     *  获取分享信息
     */
    fun getShareInfo(params: MutableMap<String, String>) {

        viewModelScope.launch {
            api.getShareInfo(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
                shareInfo.postValue(null)
            }.collect {
                shareInfo.postValue(it)
            }
        }
    }

    /**
     * 我的收藏
     */
    fun loadMineCollectionInfo() {
        // The entity is created before branching so that both paths post the same instance.
        val mineCollectionEntity = MineCollectionEntity()
        val user = SystemUserCache.getCurrentInstance()
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                // withContext suspends until MineCollectionInfoLoader has filled the entity on the
                // Default dispatcher, so the postValue below runs only after loading finishes.
                withContext(Dispatchers.Default) {
                    //在 Default 线程中运行
                    with(MineCollectionInfoLoader) { loadMineCollectionInfo(this@MineVM, mineCollectionEntity) }
                }
                mineCollection.postValue(mineCollectionEntity)
            }
        } else {
            viewModelScope.launch {
                // Logged-out path: common params plus version, with AppConstants.minVersion sent
                // as a string.
                api.queryContentList(PublicParamsUtils.commonParams(BaseApplication.getAppInstance()).apply {
                    put("version", AppConstants.minVersion.toString())
                }).catch {
                    // On failure only a log is written; mineCollection receives nothing on this
                    // path.
                    BmLog.debugWithTag("resultFlow", it.message ?: "")
                }.collect {
                    // Each emission posts the entity created above, not the emitted item.
                    mineCollection.postValue(mineCollectionEntity)
                }
            }
        }
    }

    /**
     * 获取用户认证
     */
    fun loadModuleUserAuthentication(params: MutableMap<String, String>) {
        val user = SystemUserCache.getCurrentInstance()
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                api.queryModuleAuthen(params).catch {
                    BmLog.debugWithTag("resultFlow", it.message ?: "")
                    moduleUserAuthen.postValue(null)
                }.collect {
                    moduleUserAuthen.postValue(it)
                }
            }
        }
    }

    /**
     * 能否在意见反馈版块发言（发表页面之前）
     */
    fun loadFeedbackPermission(params: MutableMap<String, String>) {
        // These fixed values are written into the caller's map, replacing any existing entries
        // with the same keys.
        params["b_forum_id"] = "1365"
        params["type"] = "0"
        // enqueue runs the request asynchronously outside coroutines, so this call is not
        // cancelled with viewModelScope.
        ForumRetrofit.api().postPermission(params).enqueue(object : ApiCallback<MsgInfo>() {
            // isSuccess accepts every body, including null.
            override fun isSuccess(body: MsgInfo?) = true

            override fun onSuccess(data: MsgInfo?) {
                // data may be null and is posted as is.
                msgInfo.postValue(data)
            }

            override fun onFailure(msg: String?) {
                // The failure message is wrapped in a new MsgInfo, so observers read success and
                // failure through one type.
                msgInfo.postValue(MsgInfo().apply { this.msg = msg })
            }
        })
    }

    /**
     * 用户扩展信息
     */
    fun loadUserExtendMore() {
        val userCache = SystemUserCache.getCurrentInstance()
        if(userCache != null && userCache.loginStatus){
            viewModelScope.launch {
                // This repository call takes no parameters; anything it needs comes from inside
                // MineRepo.
                api.queryAllSyvimexPeas().catch {
                    BmLog.debugWithTag("resultFlow", it.message?:"")
                    syvimexPeas.postValue(null)
                }.collect {
                    syvimexPeas.postValue(it)
                }
            }
        }
    }

    /**
     * 红点数量
     */
    fun loadRedNumberList(context: Context?) {
        val user = SystemUserCache.getCurrentInstance()
        if (user != null && user.loginStatus) {
            // context may be null and is passed through to commonParams unchanged.
            val params = PublicParamsUtils.commonParams(context)
            viewModelScope.launch {
                api.queryRedNumbers(params).catch {
                    BmLog.debugWithTag("resultFlow", it.message ?: "")
                    redNumberList.postValue(null)
                }.collect {
                    redNumberList.postValue(it)
                }
            }
        }
    }

    /**
     * 任务中心状态信息
     */
    fun loadTaskInfo(params: MutableMap<String,String>){
        // Unlike the balance and authentication loads, there is no login check, so the request is
        // sent whatever the user's state.
        viewModelScope.launch {
            api.queryTaskCenter(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
                taskCenterInfo.postValue(null)
            }.collect {
                taskCenterInfo.postValue(it)
            }
        }
    }

    /**
     * 获取平台币提现未读消息数
     */
    fun loadWithdrawalUnreadNum(){
        // Uses userParams instead of commonParams for this request.
        val params = PublicParamsUtils.userParams(BaseApplication.getAppInstance())
        viewModelScope.launch {
            api.withdrawalGetUnReadNum(params).catch {
                BmLog.debugWithTag("resultFlow", it.message ?: "")
            }.collect {
                // The unread count arrives as a String and is published through userName; on error
                // nothing is posted, so userName keeps its previous value.
                userName.postValue(it)
            }
        }
    }
}
