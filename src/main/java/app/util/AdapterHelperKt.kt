/*
 * Looks up the adapter item directly in its data list, so an out-of-range position throws.
 */
package app.util

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun BaseQuickAdapter<*, *>.getItemAt(view: View, position: Int): Any? {
    return data[position]
}
