package com.torvenix.pellanix.usercenter.event

/**
 * The unread message counts, one instance shared by the message centre and the screens that show
 * its red dots; it is also posted on the event bus when the counts change.
 */
class MessageCountEntity private constructor() {

    var replyPraiseTotalNum: Int = 0
    var replyNum: Int = 0
    var praiseNum: Int = 0
    var noticeNum: Int = 0
    var systemNum: Int = 0

    /** All unread messages. */
    val totalNum: Int
        get() = replyPraiseTotalNum + noticeNum + systemNum

    companion object {
        private val instance = MessageCountEntity()

        @JvmStatic
        fun getInstance(): MessageCountEntity = instance
    }
}
