/*
 * Forwards each nullable welfare entity emitted by a flow into the wrapped LiveData, so its
 * observers receive it.
 */
package com.torvenix.pellanix.vm

import androidx.lifecycle.MutableLiveData

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity

import kotlinx.coroutines.flow.FlowCollector

class NewbieExpireWelfareActiveEmitter(private val data: MutableLiveData<BmNewbieExpireWelfareActiveEntity>) :
    FlowCollector<BmNewbieExpireWelfareActiveEntity?> {

        override suspend fun emit(value: BmNewbieExpireWelfareActiveEntity?) {
            // postValue lets emit run off the main thread; null values are posted too.
            data.postValue(value)
        }
    }
