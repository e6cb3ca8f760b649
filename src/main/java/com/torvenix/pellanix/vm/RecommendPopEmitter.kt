/*
 * Forwards each emitted recommend-pop value, null included, to the view model's LiveData through
 * postValue.
 */
package com.torvenix.pellanix.vm

import com.torvenix.pellanix.bean.RecommendPopBean

import kotlinx.coroutines.flow.FlowCollector

class RecommendPopEmitter(
    private val vm: MainVM
) : FlowCollector<RecommendPopBean?> {

    override suspend fun emit(value: RecommendPopBean?) {
        vm.recommendPopData.postValue(value)
    }
}
