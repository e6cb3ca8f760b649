/*
 * Binds one feed card per entity from its posts field. The cover is loaded as a bitmap through
 * AmwayImageTarget, which sizes the view and then loads the picture. Name, title, author, time and
 * avatar are set directly. Every field is written in both branches, so a recycled holder does not
 * keep a previous row's data.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import app.adapter.AdapterModule
import app.common.ImageLoader2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils

class HomeAmwayWallAdapter(homeAmwayWalls:MutableList<BmHomeAppInfoEntity>?): BaseQuickAdapter<BmHomeAppInfoEntity,BaseViewHolder>(R.layout.item_home_amway_wall,homeAmwayWalls), AdapterModule {
    override fun convert(holder: BaseViewHolder, item: BmHomeAppInfoEntity) {
        // Only rows with posts are bound. Rows without posts have their cover, text and avatar reset.
        if (ObjectUtils.isNotEmpty(item.posts)){
            // Passing this adapter gives the target the context it needs for the screen width and
            // for Glide. The bitmap only supplies the size, since the target loads the address
            // again into the view.
            Glide.with(context).asBitmap().load(item.posts?.firstImgUrl).into(AmwayImageTarget(holder,this@HomeAmwayWallAdapter,item))
            holder.setText(R.id.item_game_name,item.posts?.appName)
            holder.setText(R.id.item_title,item.posts?.title)
            ImageLoader2.loadImageWithError(context,item.posts?.avatar,holder.getViewOrNull(R.id.item_avatar),R.drawable.weidenglu_touxiang)
            holder.setText(R.id.item_author_name,item.posts?.nickName)
            holder.setText(R.id.item_creation_time,item.posts?.createTimeStr)
        } else {
            // Clearing the drawable leaves the cover's layout params as an earlier bind sized
            // them.
            holder.setImageDrawable(R.id.iv_game_image,null)
            holder.setText(R.id.item_game_name,"")
            holder.setText(R.id.item_title,"")
            // The avatar still goes through the loader, with a null address and the same fallback
            // drawable as bound rows.
            ImageLoader2.loadImageWithError(context,null,holder.getViewOrNull(R.id.item_avatar),R.drawable.weidenglu_touxiang)
            holder.setText(R.id.item_author_name,"")
            holder.setText(R.id.item_creation_time,"")
        }
    }
}
