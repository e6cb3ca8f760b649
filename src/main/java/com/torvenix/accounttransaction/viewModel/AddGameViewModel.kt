/*
 * Builds the paged list of game roles shown when adding a game, choosing between a filtered list
 * query and a keyword search and then trimming the results. Each page load reads the current
 * keyword, sort field, status and recycle values. The picker callbacks change those fields, clear
 * the keyword and call refresh to reload. trumpetMode, set through updateTrumpetVisibility,
 * decides whether the recycle filter is sent, which rows filterEntities keeps and which reminder
 * text is shown.
 */
package com.torvenix.accounttransaction.viewModel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.common.AppInfoProvider
import app.common.PublicParamsUtils
import app.common.ToastUtils
import app.download.ResultCallback
import app.purchase.PurchaseSuccessDialog
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import accounttransaction.http.AccountTransactionRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import popup.PopupHelper
import java.util.ArrayList
import java.util.regex.Pattern

open class AddGameViewModel : BasePageLoadViewModel<GameEntity>() {

    // 匹配 emoji 及符号字符
    private val emojiPattern = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE,
    )

    val accountApi : AccountTransactionRepo = AccountTransactionRepo.getInstance()

    // 游戏筛选列表
    private val gameChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_game_choice)

    //角色状态筛选
    private val statusChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_game_status_choice)

    //是否回收筛选
    private val recoveryChoices: Array<String>? = getContext().resources?.getStringArray(R.array.add_recovery_choice)

    //筛选文本TextView显示与不显示
    @JvmField
    var visibility: ObservableInt = ObservableInt(View.GONE)

    //是否是出售入口(决定提示文字)
    @JvmField
    var isSell: Boolean = false

    //选择文字
    @JvmField
    val fifthText: ObservableField<String> = ObservableField(gameChoices?.get(0))
    /**
     * The three text fields start at the first entry of their arrays, matching the default indexes
     * of 0, the default sortField and the defaults gameStatus 2 and recycle 1.
     */
    @JvmField
    val secondText: ObservableField<String> = ObservableField(statusChoices?.get(0))
    @JvmField
    val thirdText: ObservableField<String> = ObservableField(recoveryChoices?.get(0))

    // 角色名/角色ID搜索(布局双向绑定 inputText)
    @JvmField
    val inputText: MutableLiveData<String> = MutableLiveData()
    /**
     * searchKeyword is the same LiveData object as inputText, so clearing it in a picker callback
     * also empties the bound input field.
     */
    val searchKeyword: MutableLiveData<String> get() = inputText

    // 默认按最近登录(0:最近登录;1:累计充值)
    private var gameChoiceIndex: Int = 0
    //是否查询喇叭 默认不查询
    var trumpetMode: Boolean = false
        private set

    // 默认按最近登录时间
    var sortField = "tgu.last_login_time"
    /**
     * gameStatus and recycle hold the values sent to the server; the pickers map their own indexes
     * onto them, so status index 1 sends gameStatus 0.
     */
    var gameStatus = 2
    var recycle = 1
    private var recoveryChoiceIndex = 0
    private var statusChoiceIndex = 0

    //绑定喇叭游戏是否显示全部游戏
    var showAll :Boolean = false

    /**
     * When the keyword is empty or null, myGameList is sent the sort field in descending order,
     * gameStatus and, outside trumpet mode, recycle. Otherwise searchGame gets only the paging
     * values, showAll and the keyword. Either result passes through filterEntities before it
     * reaches the page loader.
     */
    override suspend fun loadPageData(): Flow<List<GameEntity>?> {
        val params = PublicParamsUtils.buildParamsAny(getContext())
        params["pageNum"] = pageIndex
        params["pageSize"] = 10
        params["showAll"] = showAll
        return (if (TextUtils.isEmpty(searchKeyword.value)) {
            // 默认按最近登录时间
            params["sortList[0].field"] = sortField
            params["sortList[0].orderBy"] = "desc"
            params["gameStatus"] = gameStatus
            //查询喇叭界面时不添加回收状态
            if (!trumpetMode){
                params["recycle"] = recycle
            }
            accountApi.myGameList(params)
        } else {
            params["searchKeyword"] = searchKeyword.value ?: ""
            accountApi.searchGame(params)
        }).map { filterEntities(it) }
    }


    /**
     * In trumpet mode a role is kept only if state is 2 and showHide is 1; otherwise every role is
     * kept except one whose bindGameId is 0. A null list yields an empty list, and null entries
     * are dropped in both modes.
     */
    private fun filterEntities(gameEntities: List<GameEntity>?): List<GameEntity> {
        val dataList = ArrayList<GameEntity>()
        for (i in 0 until (gameEntities?.size ?: 0)) {
            if (trumpetMode){
                //只保留 state 为 2 且 showHide 为 1 的角色
                if (gameEntities?.get(i)?.state == 2 && gameEntities?.get(i)?.showHide == 1){
                    gameEntities?.get(i)?.let {
                        dataList.add(it)
                    }
                }
            }else{
                if (gameEntities?.get(i)?.bindGameId == 0) continue
                gameEntities?.get(i)?.let {
                    dataList.add(it)
                }
            }
        }
        return dataList
    }

    // 点击搜索检查是否包含非法字符
    fun checkEmojiAndSearch() {
        // An empty keyword skips the check and refreshes at once; a keyword containing any
        // character emojiPattern matches shows a toast and returns without reloading.
        if (!TextUtils.isEmpty(searchKeyword.value)) {
            val matcher = emojiPattern.matcher(searchKeyword.value ?: "")
            if (matcher.find()) {
                ToastUtils.showToastResWithContext(getContext(), R.string.emoji_is_search)
                return
            }
        }
        refresh()
    }

    fun showStatusPicker(v: View) {
        // Choosing the entry already selected does nothing. A new choice clears the keyword so the
        // reload uses the list query, then maps index 0, 1, 2 to gameStatus 2, 0, 1; any other
        // index keeps the previous gameStatus.
        PopupHelper.showSearchPopup(v, v.context, statusChoices, statusChoiceIndex) { integer ->
            if (statusChoiceIndex != integer) {
                statusChoiceIndex = integer!!
                secondText.set(statusChoices?.get(integer))
                searchKeyword.value = ""
                if (integer == 0) {
                    gameStatus = 2
                } else if (integer == 1) {
                    gameStatus = 0
                } else if (integer == 2) {
                    gameStatus = 1
                }
                refresh()
            }
        }
    }

    //点击show筛选
    fun showRecoveryPicker(v: View) {
        // Recovery index 0 sends recycle 1 and index 1 sends recycle 0; the keyword is cleared
        // first so the filter applies on refresh, and recycle is left out entirely in trumpet
        // mode.
        PopupHelper.showSearchPopup(v, v.context, recoveryChoices, recoveryChoiceIndex) { integer ->
            if (recoveryChoiceIndex != integer) {
                recoveryChoiceIndex = integer!!
                thirdText.set(recoveryChoices?.get(integer))
                searchKeyword.value = ""
                if (integer == 0) {
                    recycle = 1
                } else if (integer == 1) {
                    recycle = 0
                }
                refresh()
            }
        }
    }

    //清除搜索关键字
    fun clearSearch(v: View) {
        searchKeyword.value = ""
    }

    //点击游戏筛选
    fun showGamePicker(v: View, isTrumpet: Boolean?) {
        // One callback serves both popup styles; a null result is ignored. Index 0 sorts by last
        // login time and index 1 by total recharge, both descending in loadPageData.
        val callback = object : ResultCallback<Int> {
            override fun onResult(integer: Int?) {
                if (integer != null) {
                    if (gameChoiceIndex == integer) return
                    gameChoiceIndex = integer
                    fifthText.set(gameChoices?.get(integer))
                    searchKeyword.value = ""
                    if (integer == 0) {
                        sortField = "tgu.last_login_time"
                    } else if (integer == 1) {
                        sortField = "tgu.total_recharge"
                    }
                    refresh()
                }
            }
        }
        // isTrumpet true uses the list popup; false or null uses the search popup.
        if (isTrumpet == true){
            PopupHelper.showListPopup(v, v.context, gameChoices, gameChoiceIndex, callback)
        }else{
            PopupHelper.showSearchPopup(v, v.context, gameChoices, gameChoiceIndex, callback)
        }

    }


    //点击搜索
    fun onSearchClick(v: View) {
        val keyword = searchKeyword.value
        // Spaces are removed only for this emptiness check, so a keyword of only spaces gets the
        // prompt, while the stored keyword keeps its spaces for the search.
        if (TextUtils.isEmpty(keyword?.replace(" ", ""))) {
            ToastUtils.showShortToast(v.context, getContext().getString(R.string.str_please_enter_keyword))
        } else {
            checkEmojiAndSearch()
        }
    }
    //点击提示喇叭语
    fun showTrumpetReminder(v: View){
        // The dialog text depends on trumpetMode; outside it the reminder string is formatted with
        // the app name.
        PurchaseSuccessDialog.create(v.context)
            .setIconVisible(false)
            .setTitle(v.context.getString(R.string.warm_prompt))
            .setContent(if (trumpetMode)v.context.getString(R.string.at_reminder) else v.context.getString(R.string.at_trumap_reminder,AppInfoProvider.getAppName(v.context)))
            .setBottomRightText(getContext().getString(R.string.str_i_know)).show()
    }

    fun updateTrumpetVisibility(isTrumpet: Boolean) {
        // Leaving trumpet mode shows the filter row and sets showAll to true; entering it hides
        // the row and leaves showAll as it was.
        trumpetMode = isTrumpet
        // 更新可见性
        if (trumpetMode){
            visibility.set(View.GONE)
        }else{
            showAll = true
            visibility.set(View.VISIBLE)
        }
    }

    // 布局里的点击入口
    fun onLeftClick(v: View) = showTrumpetReminder(v)
    fun onIconClick(v: View) = clearSearch(v)
    fun onSecondClick(v: View) = showStatusPicker(v)
    fun onThirdClick(v: View) = showRecoveryPicker(v)
    fun onFourthClick(v: View) = onSearchClick(v)
    fun onFifthClick(v: View, isTrumpet: Boolean?) = showGamePicker(v, isTrumpet)

    /** 数据仓库(子类使用) */
    val repo: AccountTransactionRepo get() = accountApi
}
