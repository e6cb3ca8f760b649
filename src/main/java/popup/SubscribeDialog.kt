package popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.torvenix.pellanix.appcenter.R

/**
 * 新游预约弹窗：勾选开服日历提醒与上线后自动下载，确认后交给 onConfirm（日历提醒, 自动下载）；
 * 未关注公众号时显示去绑定微信的入口（onBindWechat）。
 */
class SubscribeDialog(
    context: Context,
    isSubscribed: Boolean,
    showDownload: Boolean,
    private val onConfirm: (Boolean, Boolean) -> Unit,
    private val onBindWechat: () -> Unit,
) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_subscribe)
        val calendarCheck = findViewById<CheckBox>(R.id.subscribe_calendar_check)
        val downloadCheck = findViewById<CheckBox>(R.id.subscribe_download_check)
        val wechatText = findViewById<TextView>(R.id.subscribe_wechat_text)
        downloadCheck.visibility = if (showDownload) View.VISIBLE else View.GONE
        wechatText.visibility = if (isSubscribed) View.GONE else View.VISIBLE
        wechatText.setOnClickListener { onBindWechat() }
        findViewById<View>(R.id.subscribe_confirm_button).setOnClickListener {
            onConfirm(calendarCheck.isChecked, downloadCheck.isChecked)
        }
    }
}
