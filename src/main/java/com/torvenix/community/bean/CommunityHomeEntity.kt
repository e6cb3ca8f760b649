package com.torvenix.community.bean

/**
 * 社区首页信息：banner、版块与精选帖子
 */
class CommunityHomeEntity {
    var banners: MutableList<CommunityBannerEntity>? = null

    var plateVos: MutableList<PlatesEntity>? = null

    var posts: MutableList<PostListEntity>? = null
}
