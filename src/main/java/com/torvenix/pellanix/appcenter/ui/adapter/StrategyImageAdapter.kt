/*
 * Makes a tap on any image in the nine-grid open the web view activity through ActivityLauncher.
 * It passes a bundle holding "topicId" and ignores which image was tapped.
 */
package com.torvenix.pellanix.appcenter.ui.adapter

import app.util.BundleUtils
import android.content.Context
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView
import app.common.ActivityLauncher
import app.bean.ImageInfo
import ninegrid.PostImageAdapter

class StrategyImageAdapter(list: MutableList<ImageInfo>?, context: Context?) :
    PostImageAdapter(context, list) {

    override fun onItemClick(
        context: Context?, view: AssNineGridView?, index: Int, list: List<ImageInfo?>?
    ) {
        // Every tap sends this same topicId, whatever index or list is passed in.
        val topicId = ""

        // 打开详情
        val bundle = BundleUtils.createBundle("topicId", topicId)
        ActivityLauncher.startActivityWithBundle(bundle, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", context)
    }
}
