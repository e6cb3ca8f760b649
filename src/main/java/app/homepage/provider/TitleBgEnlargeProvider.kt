/*
 * Binds the home-feed title row. convert shows the title view and sets its left, middle and right
 * titles from the first homeAppInfoDatas entry. When the list is null or empty, or the view or
 * entry is missing, nothing is rebound. Tapping the right title reports a "_更多" event with the
 * left title, then opens the entry's jumpUrl with a Bundle.
 */
package app.homepage.provider

import android.os.Bundle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHomepageTitleView
import app.common.EventTracker
import app.common.PageJumpUtil
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Describe 标题栏数据展示样式
 */
class TitleBgEnlargeProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override val itemViewType: Int get() = 501
    override val layoutId: Int get() = R.layout.home_title_item

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
        helper.setGone(R.id.id_iv_homepageVertical_titleview, false)
        bindTitleView(helper, item)
    }

    private fun bindTitleView(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val title: BmHomepageTitleView? =
            helper.getViewOrNull(R.id.id_iv_homepageVertical_titleview)
        var bean: BmHomeAppInfoEntity?
        val list = item?.homeAppInfoDatas
        if (null != list && list.size > 0) {
            bean = list[0]
            if (title != null && bean != null) {
                title.setTitles(bean.leftTitle, bean.middleTitle, bean.rightTitle)
                // The lambda captures this entry and this model, so a later click uses the data
                // from this bind.
                title.setRightTitleClickListener { onRightTitleClick(bean, item) }
            }
        }
    }

    private fun onRightTitleClick(
        bean: BmHomeAppInfoEntity?,
        item: HomeMultipleTypeModel?
    ) {
        // The event is reported only when leftTitle is non-null. Navigation below still happens
        // when it is null.
        bean?.leftTitle?.let {
            EventTracker.helper.onEventWithValue(
                context,
                PageKeyBuilder.buildKey(item, StringBuilder(), "_更多"),
                it
            )
        }
        //右侧标题
        val bundle = Bundle()
        bundle.putString("title", bean?.leftTitle)
        // The Bundle carries the left title, the dataId (0 when the entry or its id is null) and
        // the list filter for the target page.
        bundle.putInt("manage_dataid", bean?.dataId ?: 0)
        bundle.putString("jump_common_list_filter", bean?.filter)
        PageJumpUtil.openPage(context, bean?.jumpUrl, bundle)
    }

}
