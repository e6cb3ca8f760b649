/*
 * A ContentProvider whose only working entry point is call. Query and getType return null, insert
 * returns null, and update and delete return 0. The call method logs its inputs, hands the extras
 * to conpose, and always returns an empty Bundle, so callers get no result data. For
 * method_reback, conpose passes a package name and an IBinder from the extras to
 * BinderHandle.linkBinder.
 */
package com.torvenix.pellanix.sandbox.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.core.app.BundleCompat
import com.torvenix.pellanix.basecommons.utils.BmLog
import com.torvenix.pellanix.sandbox.utils.BinderHandle

class  CloudFileContentProvider: ContentProvider() {
    override fun onCreate(): Boolean {
        // Returning false reports that the provider did not load successfully. No state is
        // initialised here.
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        BmLog.i("method:$method,arg:$arg")
        val bundle = Bundle()
        conpose(method, extras)
        return bundle;
    }

    /**
     * 组合协议
     */
    fun conpose(method: String, extras: Bundle?) {
        // Any other method name falls through with no effect.
        when(method) {
            "method_reback" -> {
                val packageName = extras?.getString("package")
                if (extras != null) {
                    val binder = BundleCompat.getBinder(extras, "binder")
                    // If the binder or the package name is missing, nothing is linked, but the
                    // binder value is still logged.
                    if(binder != null && packageName != null) {
                        BinderHandle.getInstance().linkBinder(packageName, binder)
                    }
                    BmLog.i("binder:$binder")
                }
            }
        }
    }
}
