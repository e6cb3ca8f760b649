/*
 * Exposes takeTreasureList, a LiveData list of TakeTreasureBean, for the purchase guide page to
 * observe.
 */
package com.torvenix.accounttransaction.viewModel

import androidx.lifecycle.MutableLiveData
import com.torvenix.accounttransaction.bean.TakeTreasureBean

/**
 * desc   : 购买攻略页面ViewModel
 */
class TreasureGuideViewModel : AtBaseViewModel() {

    val takeTreasureList = MutableLiveData<List<TakeTreasureBean>>()

    fun loadTreasures(gameId: Int) {

    }
}
