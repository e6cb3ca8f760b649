package common

import app.common.ToastUtils

/** Shows this text in a short toast with the application context (nothing for null or empty). */
fun String?.toast() {
    ToastUtils.showToast(this)
}
