/*
 * Holds the state behind a paged list of account transactions (sort choice, the sale or clinch
 * tab, and a game filter) and turns it into list requests. Click handlers change that state,
 * update the observable labels and colour, then call refresh(). The load that follows runs
 * loadPageData, which reads the current state into request parameters for the repository.
 * onSortClick only publishes the current sort code through sortEvent. applySortType is where a
 * code actually changes the sort and reloads.
 */
package com.torvenix.accounttransaction.viewModel

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import accounttransaction.http.AccountTransactionRepo
import app.common.EventTracker
import app.common.PublicParamsUtils
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import kotlinx.coroutines.flow.Flow
import popup.PopupHelper
import helper.StringMapHelper

class AccountTransactionListViewModel : BasePageLoadViewModel<AtHomeBean>() {

    /**
     * Read once at construction; every label and the tab option array below come from it.
     */
    private val resources: Resources = getContext().resources

    private val repository = AccountTransactionRepo.getInstance()

    // 排序key
    private val sortKeyPraise = "tgus.recommendCount"   // 按点赞排序
    private val sortKeyPrice = "price"  // 价格排序
    private val sortOrderDesc = "desc"  // 降序
    private val sortOrderAsc = "asc"    // 升序
    private var sortOrder = ""  // 排序类型，升序或降序
    private var sortField = ""
    /**
     * Codes used by applySortType and onSortClick: 1 default, 2 praise first, 3 price ascending, 4
     * price descending.
     */
    private var sortType = 1    // 默认为不选

    var gameId = 0    // 游戏筛选id
    var type = "sale"   // 最新出售 sale    最新成交clinch
    private var tabIndex = 0    // 选中的tab位置

    /**
     * Indexed by the popup selection: index 0 is sent as type sale, index 1 as clinch.
     */
    private var sortOptions = resources.getStringArray(R.array.str_choice)
    @JvmField val tabTitle = ObservableField(resources.getString(R.string.new_sell))    // tab标题: 最新出售 or 最新成交
    @JvmField val sortLabel = ObservableField(resources.getString(R.string.sort_default))    // 综合排序标签
    @JvmField val sortColor = ObservableField(ContextCompat.getColor(getContext(), R.color.color_909090)) // 排序标签颜色
    val sortEvent = MutableLiveData<Int>()
    @JvmField val gameSearchActive = MutableLiveData(false)
    @JvmField val gameLabel = MutableLiveData(getContext().getString(R.string.game_choice))

    /**
     * 点击排序，发出当前选中的排序类型
     */
    fun onSortClick(v: View) {
        EventTracker.onEvent(v.context, "交易页", "排序")

        // Rebuilds the code from field and order. For example, price with asc gives 3, price with
        // desc gives 4, and an empty field gives 1.
        val currentSelection = when (sortField) {
            sortKeyPraise -> 2
            sortKeyPrice -> if (sortOrderAsc == sortOrder) 3 else 4
            else -> 1
        }
        sortEvent.value = currentSelection
    }

    fun applySortType(sortType: Int) {
        this.sortType = sortType
        // Any code other than 2 to 4 falls to the default branch, which clears field and order and
        // restores the grey label.
        when (this.sortType) {
            2 -> {
                sortField = sortKeyPraise
                sortOrder = sortOrderDesc
                sortLabel.set(resources.getString(R.string.sort_praise_first))
                sortColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }

            3 -> {
                sortField = sortKeyPrice
                sortOrder = sortOrderAsc
                sortLabel.set(resources.getString(R.string.sort_price_asc))
                sortColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }

            4 -> {
                sortField = sortKeyPrice
                sortOrder = sortOrderDesc
                sortLabel.set(resources.getString(R.string.sort_price_desc))
                sortColor.set(ContextCompat.getColor(getContext(), R.color.main_color))
            }

            else -> {
                sortField = ""
                sortOrder = ""
                sortLabel.set(resources.getString(R.string.sort_default))
                sortColor.set(ContextCompat.getColor(getContext(), R.color.color_909090))
            }
        }
        // Without this refresh, the new sortType would only reach the server on the next load.
        refresh()
    }

    override suspend fun loadPageData(): Flow<List<AtHomeBean>?> {
        val range = PublicParamsUtils.requestParams(BaseApplication.appInstance)
        // Adds the page number from pageIndex and a fixed page size of 10.
        StringMapHelper.putPageParams(pageIndex, range, "pageNum", "pageSize", "10")
        // Zero means no game filter, so the gameId key is left out entirely.
        if (gameId != 0) {
            range["gameId"] = gameId.toString()
        }
        // Only the numeric code is sent. sortField and sortOrder serve just to rebuild that code
        // in onSortClick.
        range["sortType"] = sortType.toString()
        return repository.getTransactionList(type, range)

    }

    /**
     * 点击重置监听事件
     */
    fun onResetGameClick(v: View) {
        gameLabel.value = getContext().getString(R.string.game_choice)
        gameSearchActive.value = false
        // Resetting to zero makes the next loadPageData omit the gameId parameter.
        gameId = 0
        refresh()
    }


    /**
     * 最新出售与最新成交切换
     */
    fun showTabPicker(tabTitle: View) {
        PopupHelper.showListPopup(tabTitle, tabTitle.context, sortOptions, tabIndex) { selectedIndex ->
            if (selectedIndex != tabIndex) {
                tabIndex = selectedIndex!!
                this.tabTitle.set(sortOptions[selectedIndex]) // 使用索引设置正确的选中项标题
                // An index above 1 would still change the title and tabIndex but keep the previous
                // type.
                when (selectedIndex) {
                    0 -> {
                        EventTracker.onEvent(tabTitle.context, "交易页", "最新出售")
                        type = "sale"
                    }
                    1 -> {
                        EventTracker.onEvent(tabTitle.context, "交易页", "最新成交")
                        type = "clinch"                    }
                }
                refresh()
            }
        }
    }



    fun onGameSearchClick(v: View) {
        EventTracker.onEvent(v.context, "交易页", "游戏筛选")
        // Only opens the search screen; gameId is not changed by this method.
        v.context.startActivity(Intent(v.context, GameSearchActivity::class.java))
    }
}
