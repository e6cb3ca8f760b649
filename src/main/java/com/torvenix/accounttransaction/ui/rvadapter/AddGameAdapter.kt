/*
 * Binds one searchable game row: the plain name, a cumulative-recharge line built from two
 * formatted amounts, and a marker view hidden for one state combination. When a search keyword is
 * set, the first exact match inside the name is coloured. The keyword lives in adapter state, so
 * every later bind uses the same value.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.pellanix.accounttransaction.R
import app.common.MoneyFormat
import app.adapter.AdapterModule
import app.util3.TextFormatter

class AddGameAdapter :  BaseQuickAdapter<GameEntity?, BaseViewHolder>(R.layout.recycle_item_add_game, null), AdapterModule {
    private var searchKeyword: String? = null
    /**
     * A null item binds nothing, so a recycled view keeps whatever the previous row put in it.
     */
    override fun convert(holder: BaseViewHolder, item: GameEntity?) {
        val tvGameName = holder.getViewOrNull<TextView>(R.id.tv_game_name)
        if (item!=null){
            if (tvGameName!=null) {
                tvGameName.text = item.gameName
            }
            holder.setText(R.id.tv_game_recharge, TextFormatter.formatText(context.getString(R.string.game_cumulative_recharge, MoneyFormat.formatAmount(item.totalRecharge), MoneyFormat.formatAmount(item.userRecharge))))
            // The view is gone only when state is 2 and showHide is 1 together. Every other
            // combination shows it.
            holder.setGone(R.id.item_xiajia,item.state == 2 && item.showHide == 1)
           if (!TextUtils.isEmpty(searchKeyword)){
             var  span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color))
             var builder = SpannableStringBuilder(item.gameName ?: "")
             // indexOf is case-sensitive and finds only the first match. For the name "Dragon
             // Quest" and the keyword "Quest", start is 7 and the span covers 7 to 12. A null name
             // gives -1.
             var start =item.gameName?.indexOf(searchKeyword ?: "") ?: -1

                if (start != -1) {
                    searchKeyword?.let {
                        builder.setSpan(span, start, start + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // The coloured builder replaces the plain name that was set before the
                    // recharge line.
                    if (tvGameName != null) {
                        tvGameName.text = (builder)
                    }
                } else {
                    if (tvGameName != null) {
                        tvGameName.text = (item.gameName)
                    }
                }
            }

        }

    }

    /**
     * This only stores the keyword and does not refresh the list. Rows change only when they are
     * bound again.
     */
    fun setSearchKeyword(keyWord:String?){
        searchKeyword = keyWord
    }
}
