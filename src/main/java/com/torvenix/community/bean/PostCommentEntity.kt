package com.torvenix.community.bean

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity

/**
 * 用户对游戏发表的评论
 */
class PostCommentEntity {
    var id: Long = 0

    var app: AppInfoEntity? = null

    var content: String? = null

    var score: Int? = null

    /** 毫秒时间戳 */
    var createTime: String? = null

    /** 审核状态 */
    var auditState: Int? = null

    var praise: Int = 0

    var targetUserId: Long? = null

    var replayNickname: String? = null

    var commentCount: CommentCount? = null

    var commentFileList: MutableList<CommentFile>? = null

    class CommentCount {
        var replyCount: Int = 0

        var praiseCount: Int = 0
    }

    /** type 1 为图片 */
    class CommentFile {
        var type: Int = 0

        var url: String? = null
    }
}
