package com.torvenix.pellanix.basecommons.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a data-binding screen binds: its layout, its view model, and the binding variables
 * (BR id -> value) that the base activity/fragment sets on the inflated binding.
 */
class DataBindingConfig(val layout: Int, val stateViewModel: ViewModel?) {

    val bindingParams = SparseArray<Any?>()

    /**
     * The first value given for an id is kept.
     */
    fun addBindingParam(variableId: Int, value: Any?): DataBindingConfig {
        if (bindingParams.indexOfKey(variableId) < 0) {
            bindingParams.put(variableId, value)
        }
        return this
    }

    fun addBindingVariable(variableId: Int, value: Any?): DataBindingConfig =
        addBindingParam(variableId, value)

    fun addVariable(variableId: Int, value: Any?): DataBindingConfig =
        addBindingParam(variableId, value)
}
