/*
 * Feeds a multi-type list by mapping each model's style string to a numeric item type. The adapter
 * then renders each row with whichever provider registered in init matches that type.
 */
package com.torvenix.community.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.torvenix.community.bean.CommunityMultipleTypeModel
import app.community.items.BannerItem
import app.community.items.ColumnItem
import app.community.items.EmptyItem
import app.community.items.RecommendItem

class CommunityMultipleItemRvAdapter : BaseProviderMultiAdapter<CommunityMultipleTypeModel> () {
    init {
        addItemProvider(EmptyItem())
        addItemProvider(BannerItem())
        addItemProvider(RecommendItem())
        addItemProvider(ColumnItem())
    }

    override fun getItemType(data: List<CommunityMultipleTypeModel>, position: Int): Int {
        val model = data[position]
        // A null model or a null style falls back to 100, the same type used for "defaultEmpty".
        if (model?.style == null) return 100
        // Unknown styles fall back to the empty item type
        return when (model.style) {
            "defaultEmpty" -> 100
            "banner" -> 200
            "choice" -> 300
            "column" -> 400
            else -> 100
        }
    }


}
