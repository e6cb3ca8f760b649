/*
 * Styles a list of report reasons as selectable chips, marking a reason as chosen or not from its
 * isFlag field. Only the text and look are set here; changing isFlag and refreshing the row are
 * left to whoever owns the list.
 */
package com.torvenix.pellanix.basecommons.view.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.sandbox.bean.ReportReasonEntity

class ModFeedBackDialogAdapter(datas: MutableList<ReportReasonEntity>) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(
        R.layout.adapter_mod_feedback_dialog,
        datas
    ) {


    /**
     * Both branches set the background and the text color, so a recycled row never keeps the other
     * state's styling.
     */
    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.getView<AppCompatTextView>(R.id.rb_feed_txt).text = item.content
        // An unset isFlag gets the grey background with dark text; a set isFlag gets the
        // light-blue background with the main color.
        if (!item.isFlag) {
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt)
                .setBackgroundResource(R.drawable.bm_shape_bg_color_f7f7f7_r14)
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt)
                .setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        } else {
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt)
                .setBackgroundResource(R.drawable.bm_shape_bg_color_ebf4ff_r14)
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt)
                .setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }
    }

}
