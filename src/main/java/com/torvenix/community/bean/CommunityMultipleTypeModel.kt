package com.torvenix.community.bean

/**
 * 社区首页的一行：style 为 banner、choice、column 或 defaultEmpty
 */
class CommunityMultipleTypeModel {
    var style: String? = null

    var title: String? = null

    var banners: MutableList<CommunityBannerEntity>? = null

    var posts: MutableList<PostListEntity>? = null

    var plates: MutableList<PlatesEntity>? = null

    companion object {

        /**
         * 把首页信息拆成行：banner、精选帖子、版块，缺少的部分不出行
         */
        @JvmStatic
        fun transformTemplatesData(home: CommunityHomeEntity): MutableList<CommunityMultipleTypeModel> {
            val list = mutableListOf<CommunityMultipleTypeModel>()
            if (!home.banners.isNullOrEmpty()) {
                list.add(CommunityMultipleTypeModel().apply {
                    style = "banner"
                    banners = home.banners
                })
            }
            if (!home.posts.isNullOrEmpty()) {
                list.add(CommunityMultipleTypeModel().apply {
                    style = "choice"
                    title = "精选"
                    posts = home.posts
                })
            }
            if (!home.plateVos.isNullOrEmpty()) {
                list.add(CommunityMultipleTypeModel().apply {
                    style = "column"
                    title = "版块"
                    plates = home.plateVos
                })
            }
            if (list.isEmpty()) {
                list.add(CommunityMultipleTypeModel().apply { style = "defaultEmpty" })
            }
            return list
        }
    }
}
