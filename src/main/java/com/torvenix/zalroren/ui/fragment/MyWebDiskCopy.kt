package com.torvenix.zalroren.ui.fragment

import android.content.ClipboardManager
import androidx.fragment.app.Fragment
import app.common.ToastUtils
import com.torvenix.zalroren.R
import com.torvenix.zalroren.bean.WebDiskInfoBean

/** MyWebDiskFragment's copy buttons. After a resource's share link was put on the clipboard: tells the user it is copied. */
internal fun copyShareUrl(clipboard: ClipboardManager, fragment: Fragment, bean: WebDiskInfoBean) {
    ToastUtils.show(fragment.context, fragment.getString(R.string.mod_copied))
}

/** After a resource's word command was put on the clipboard: tells the user it is copied. */
internal fun copyWordCommand(clipboard: ClipboardManager, fragment: Fragment) {
    ToastUtils.show(fragment.context, fragment.getString(R.string.mod_copied))
}
