/*
 * Stores each emitted comment reward, null included, on the view model and appends 1 to its
 * readIdList for every emission.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.CommentRewardBean
import kotlinx.coroutines.flow.FlowCollector

class AccumulatePopUpCollector constructor(
    private val vm: MainVM
) : FlowCollector<CommentRewardBean?> {
    override suspend fun emit(value: CommentRewardBean?) {
        vm.commentReward = value
        vm.readIdList.add(1)
    }
}
