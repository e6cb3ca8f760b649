/*
 * Backs a paged treasure list screen. fetchPage sends the current page number to the repository,
 * and adds a type filter only for the second list type. onChoiceClick switches that type from a
 * popup, retitles the screen and reloads. openTreasures posts a set of unopened goods ids and
 * publishes the reply through treasureData, which onRefreshClick clears before reloading.
 * onRuleClick opens the rules page in a web view activity.
 */
package com.torvenix.accounttransaction.viewModel

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.BaseApplication
import app.common.ActivityLauncher
import app.common.PublicParamsUtils
import app.constants.AppConstants
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import kotlinx.coroutines.flow.Flow
import popup.PopupHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @ClassName:      TreasureListViewModel
 * @Description:     夺宝
 */
class TreasureListViewModel : BaseListViewModel<TakeTreasureBean>() {

    // 选中选项索引
    var selectedIndex = 0
    // 列表类型
    var pageType = 1

    /**
     * Starts as the first list's name and is replaced with the chosen entry of choices whenever
     * the selection changes.
     */
    private val title = ObservableField(context.getString(R.string.new_take_treasure_str))

    private val header = TreasureHeaderModel()

    private val choices: Array<String> = resources.getStringArray(R.array.treasure_str_choice)

    /**
     * Fed only by openTreasures and set to null by onRefreshClick, so observers must handle a null
     * value.
     */
    private val treasureData = MutableLiveData<NewTreasureBean>()

    override suspend fun fetchPage(): Flow<List<TakeTreasureBean>?> {

        val params = PublicParamsUtils.getStringParams(context)

        params.put("pageNum", page.toString())

        // Type 1 sends no "type" key at all, so the server's default list is used for it.
        if (pageType == 2){
            params.put("type", pageType.toString())
        }

        return repository.getTreasureList(params)
    }

    /**
     * Clearing treasureData first makes observers see null before refresh reloads the list.
     */
    fun onRefreshClick(view: View) {
        treasureData.value = null
        refresh()
    }

    fun getTreasureData(): MutableLiveData<NewTreasureBean> = treasureData

    fun openTreasures(unOpenTreasureList: Set<Long>) {

        viewModelScope.launch {
            val params = PublicParamsUtils.getPublicParams(BaseApplication.getInstance())
            // For ids {12, 34}, toString gives "[12, 34]", and stripping the brackets and
            // whitespace leaves "12,34"; an empty set sends "".
            val ids = if (unOpenTreasureList.isNotEmpty()) {
                unOpenTreasureList.toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(Regex("\\s"), "")
            } else {
                ""
            }
            params.put("goodsIds", ids)
            // A failure is only printed, so treasureData keeps its previous value.
            repository.getNewTreasureData(params)
                .catch { it.printStackTrace() }
                .collect {
                    treasureData.value = it
                }
        }
    }

    fun getHeader(): TreasureHeaderModel = header

    fun getTitle(): ObservableField<String> = title

    fun onChoiceClick(view: View) {
        PopupHelper.showListPopup(view, view.context, choices, selectedIndex) { value ->
            if (value != selectedIndex) {
                // Choosing the already selected entry does nothing; a null index would throw here.
                selectedIndex = value!!
                title.set(choices[value])
                // Only indices 0 and 1 map to list types; any other index keeps the old pageType
                // but still changes the title and reloads.
                when (value) {
                    0 -> {
                        pageType = 1
                    }
                    1 -> {
                        pageType = 2
                    }
                }
                refresh()
            }
        }
    }


    fun onRuleClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", AppConstants.snatchRuleUrl)
        bundle.putString("title", "夺宝规则")
        ActivityLauncher.startActivityWithBundle(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            view.context
        )
    }
}
