/*
 * Supplies a default method that wraps any BaseQuickAdapter in a new AdapterHelper.
 */
package app.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterHelperProvider {
    fun createAdapterHelper(adapter: BaseQuickAdapter<*, *>): AdapterHelper {
        return AdapterHelper(adapter)
    }
}
