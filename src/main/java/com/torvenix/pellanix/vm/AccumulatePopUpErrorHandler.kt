/*
 * Handles a failed comment-reward flow by printing the stack trace only; the collector argument is
 * not used.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.CommentRewardBean
import kotlinx.coroutines.flow.FlowCollector

class AccumulatePopUpErrorHandler {
    suspend fun invoke(collector: FlowCollector<CommentRewardBean?>, throwable: Throwable) {
        throwable.printStackTrace()
    }
}
