package com.torvenix.accounttransaction.bean

import com.torvenix.pellanix.basecommons.bean.AtHomeBean

/**
 * 商品详情接口的内容：商品本身与相关商品
 */
data class CommodityBean(
    var goodsDetails: GoodsDetailsBean? = null,
    var relGoodsList: List<AtHomeBean>? = null
)
