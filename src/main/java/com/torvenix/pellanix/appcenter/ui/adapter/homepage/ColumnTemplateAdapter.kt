/*
 * Fills a single-layout list row for each app entry. Each row shows a banner image taken from the
 * entry's video data and the app's name. The constructor's orderStyle chooses which field fills
 * the introduction text. The divider below a row is hidden only for the last entry, and load-more
 * support comes from the mixed-in LoadMoreModule.
 */
package com.torvenix.pellanix.appcenter.ui.adapter.homepage

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.common.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util3.TextFormatter

class ColumnTemplateAdapter (
    list: MutableList<AppInfoEntity>?,
    private val orderStyle : Int
) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.item_column_template,
        list
    ), LoadMoreModule {
    /**
     * Runs once per bound row. The introduction branch reads orderStyle, which is fixed when the
     * adapter is built, so every row in one adapter uses the same text source.
     */
    override fun convert(helper: BaseViewHolder, itemEntity: AppInfoEntity) {
        ImageLoader2.loadImageWithRetry(
            context,
            itemEntity.appVideo?.bannerImageUrl,
            helper.getView(R.id.iv_image),
            -1
        )
        helper.setText(R.id.tv_game_name, itemEntity.app?.masterName)
        // Style 59 uses the content of the first version record and 60 uses the detail
        // recommendation. Any other value leaves the introduction untouched by this method.
        when(orderStyle){
            59->{
                helper.getViewOrNull<TextView>(R.id.tv_game_introduction).apply {
                    this?.text= TextFormatter.format(itemEntity.appVersionRecords?.getOrNull(0)?.content)
                }
            }
            60->{
                helper.getViewOrNull<TextView>(R.id.tv_game_introduction).apply {
                    this?.text= TextFormatter.format(itemEntity.appDetail?.recommend)
                }
            }
            65,66->{
                // isEmpty is true for both null and zero-length features, so either case falls
                // back to the app summary.
                if (TextUtils.isEmpty(itemEntity.appDetail?.features)){
                    helper.getViewOrNull<TextView>(R.id.tv_game_introduction).apply {
                        this?.text= TextFormatter.format(itemEntity.app?.summary)
                    }
                }else{
                    helper.getViewOrNull<TextView>(R.id.tv_game_introduction).apply {
                        this?.text= TextFormatter.format(itemEntity.appDetail?.features)
                    }
                }
            }
        }
        // The divider is hidden when the item's position equals the last index. For example, with
        // 5 entries only position 4 has no line.
        helper.setGone(R.id.view_line,getItemPosition(itemEntity)==data.size-1)
    }
}
