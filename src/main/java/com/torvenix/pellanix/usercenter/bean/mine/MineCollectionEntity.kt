package com.torvenix.pellanix.usercenter.bean.mine

import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.usercenter.bean.ContentBean

/**
 * What the "mine" tab gathers in one go: the menu, the banner activities and the red dots and
 * numbers of its entries.
 */
data class MineCollectionEntity(
    var menuList: List<ContentBean>? = null,
    var bannerInfo: List<BmActivityEntity>? = null,
    var redPointList: List<RedPointInfo>? = null,
    var redNumberList: List<RedNumberInfo>? = null
)
