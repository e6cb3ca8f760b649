/*
 * Plain mutable holder pairing a post entity with its app, quote and up-app lists, plate icon and
 * name, and user info.
 */
package com.torvenix.community.bean

class PostInfo {
    var post: PostInfoEntity? = null

    var postAppVos: MutableList<PostAppVosEntity>? = null
    var plateIcon: String = ""
    var plateName: String = ""

    var postQuotes: MutableList<PostQuotesEntity>? = null

    var postUpAppVos: MutableList<PostUpAppVosEntity>? = null

    var userInfoVo: CommunityUserInfoEntity? = null
}
