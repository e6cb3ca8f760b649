/*
 * Exposes AppRepo queries for the user's collected, shared, commented and played apps to the UI as
 * LiveData. Each query method launches a coroutine in viewModelScope, collects a repository Flow
 * and posts each emitted value into a new LiveData that it returns at once. The two batch-removal
 * methods report into the shared operationResult instead. Failures either go to handlerError or
 * become a null post, depending on the method.
 */
package com.torvenix.pellanix.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo2.AppRepo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyCollectVM : BaseViewModel() {
    /**
     * Built lazily, on the first request that uses it.
     */
    private val repo by lazy { AppRepo() }
    /**
     * Shared by both batch methods. It only ever receives true, once per emitted item, and stays
     * untouched when the flow fails.
     */
    val operationResult = MutableLiveData<Boolean>()

    /**
     * 取消收藏
     */
    fun cancelCollect(map: Map<String, String>): MutableLiveData<String> {
        // Each call creates a new LiveData, so callers must observe the returned instance; earlier
        // instances get no later results.
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            // Posts every string the flow emits. On failure the LiveData stays unset and
            // handlerError gets the throwable.
            repo.getRebateToken(map).catch {
                handlerError(it)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    /**
     * 我的收藏列表
     */
    fun collectList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val data = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repo.getAppInfoList(map).catch {
                it.printStackTrace()
                // Posting null lets an observer tell a failed load from an empty list.
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    /**
     * 分享的应用列表
     */
    fun getAppShareList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val data = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repo.getAppList(map).catch {
                handlerError(it)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    /**
     * 我的评论
     */
    fun myComment(map: Map<String, Any>): MutableLiveData<List<CommentListInfo>> {
        val data = MutableLiveData<List<CommentListInfo>>()
        viewModelScope.launch {
            repo.getCommentListByKey(map).catch {
                handlerError(it)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }

    /**
     * 我的历史游玩
     */
    fun myPlayList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val data = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            // Same null-on-failure handling as collectList, unlike the other list queries, which
            // leave their LiveData unset.
            repo.getAppListAlt(map).catch {
                it.printStackTrace()
                data.postValue(null)
            }.collect {
                data.postValue(it)
            }
        }
        return data
    }


    fun batchCancelCollection(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.batchCancelCollection(map).catch {
                handlerError(it)
            }.collect {
                operationResult.postValue(true)
            }
        }
    }

    fun batchCancelPlay(map: MutableMap<String, Any>){
        viewModelScope.launch {
            repo.batchCancelPlay(map).catch {
                handlerError(it)
            }.collect {
                operationResult.postValue(true)
            }
        }
    }
}
