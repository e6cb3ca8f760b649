/*
 * Pages through the user's cards from MineRepo and runs a two-step card merge, publishing every
 * outcome through LiveData for the view to observe. bmbCardList builds each request from pageNum
 * and flag; refresh resets to page one, and loadNextPage moves forward. onMergeClick sends the ids
 * in selectedIds, which are filled from outside, to checkMergeCard, whose answer arrives in
 * checkMergeResult. mergeCards then sends the same ids to mergeCard, which posts the server's
 * string to mergeResult.
 */
package com.torvenix.pellanix.usercenter.vm.cashflow

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.PublicParamsUtils
import app.common.SharedPrefsHelper
import app.common.ToastUtils
import app.constants.AppConstants
import app.dialog2.DialogFactory
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BaseViewModel
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import usercenter.repo.MineRepo

class AllBmBeanCardVM : BaseViewModel() {
    val repository: MineRepo by lazy {
        MineRepo()
    }
    var flag: String? = null
    /**
     * One-based page number; each request asks for ten items.
     */
    var pageNum = 1
    /**
     * Set true only after a later page fails, so the next loadNextPage asks for the same page
     * again instead of skipping it; any successful response clears it.
     */
    private var noMoreData = false
    val context: Application = BaseApplication.appInstance

    val cardList = MutableLiveData<List<BmCardBean>>()
    val errorMessage = MutableLiveData<String>()
    val firstPageEmpty = MutableLiveData<Unit>()
    val loadMoreEmpty = MutableLiveData<Unit>()
    val loadMoreFailed = MutableLiveData<Unit>()
    val mergeResult = MutableLiveData<String>()
    val selectedIds = MutableLiveData<List<String>>()
    val checkMergeResult = MutableLiveData<CheckMergeCardBean>()
    val checkMergeError = MutableLiveData<String>()

    fun bmbCardList() {
        val params = PublicParamsUtils.publicParams(context)
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "10"
        // When flag is null, Kotlin's toString sends the text "null".
        params["flag"] = flag.toString()

        viewModelScope.launch {
            repository.queryBmCards(params)
                .catch {
                    handlerError(it)
                    // A failed first page reaches errorMessage only for an ApiException, while
                    // other errors go to handlerError alone; a failed later page always sets
                    // noMoreData and posts loadMoreFailed.
                    if (pageNum == 1) {
                        if (it is ApiException)
                            errorMessage.postValue(it.errorMsg)
                    } else {
                        noMoreData = true
                        loadMoreFailed.postValue(Unit)
                    }
                }.collect { cardBeanList ->
                    if (pageNum == 1) {
                        noMoreData = false
                        if (!cardBeanList.isNullOrEmpty())
                            // cardList receives only the page just fetched, so the observer must
                            // append pages after the first rather than replace its list.
                            cardList.postValue(cardBeanList)
                        else
                            firstPageEmpty.postValue(Unit)
                    } else {
                        noMoreData = false
                        if (!cardBeanList.isNullOrEmpty())
                            cardList.postValue(cardBeanList)
                        else
                            loadMoreEmpty.postValue(Unit)
                    }
                }
        }
    }

    fun loadNextPage() {
        if (!noMoreData) {
            pageNum++
        }
        bmbCardList()
    }

    fun refresh() {
        pageNum = 1
        bmbCardList()
    }

    fun onMergeClick(view: View) {
        // If selectedIds was never set, AppConstants.pendingIndex stands in for the count, which
        // is then compared against AppConstants.minVersion.
        if ((selectedIds.value?.size
                ?: AppConstants.pendingIndex) < AppConstants.minVersion
        ) {
            ToastUtils.show(view.context, "合卡不能小于2张")
        } else {
            val buffer = StringBuilder()
            selectedIds.value?.forEach {
                buffer.append(it).append(",")
            }
            // drop the trailing comma
            val ids = buffer.toString().substring(0, buffer.length - 1)
            val params = PublicParamsUtils.publicObjectParams(view.context)
            params["ids"] = ids
            checkMergeCard(params)
        }
    }

    /** Merges the selected cards once the merge check has been confirmed. */
    fun mergeCards() {
        val params = PublicParamsUtils.publicObjectParams(context)
        // Produces the same comma-separated format as onMergeClick, or an empty string when
        // nothing has been selected.
        params["ids"] = selectedIds.value?.joinToString(",") ?: ""
        mergeCard(params)
    }

    fun showDescriptionDialog(view: View) {
        val content = SharedPrefsHelper.getStringOrEmpty(
            "in_card_description"
        )
        // Text stored in shared preferences under "in_card_description" takes priority; the
        // bundled string resource is used only when that text is empty.
        if (TextUtils.isEmpty(content)) {
            DialogFactory.createTipDialog(
                view.context,
                "合卡说明",
                view.context.getString(com.torvenix.pellanix.usercenter.R.string.hexagram_description_content),
                "我知道了",
                null
            ).show()
        } else {
            DialogFactory.createTipDialog(
                view.context,
                "合卡说明",
                content,
                "我知道了",
                null
            ).show()
        }
    }

    fun checkMergeCard(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.checkMergeCard(params)
                .catch {
                    handlerError(it)
                    if (it is ApiException) {
                        // Only an ApiException with a non-empty message reaches checkMergeError;
                        // every other failure goes to handlerError alone.
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            checkMergeError.postValue(it.errorMsg)
                        }
                    }
                }.collect { cardBeanList ->
                    checkMergeResult.postValue(cardBeanList)
                }
        }
    }


    fun mergeCard(map: Map<String, Any>) {
        viewModelScope.launch {
            // Failures here show a toast from the application context rather than posting to
            // LiveData, and the string from queryStringData is forwarded unchanged.
            repository.queryStringData(map)
                .catch {
                    handlerError(it)
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            ToastUtils.show(BaseApplication.appInstance, it.errorMsg)
                        }
                    }
                }.collect { cardBeanList ->
                    mergeResult.postValue(cardBeanList)
                }
        }
    }
}
