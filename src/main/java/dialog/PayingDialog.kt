package dialog

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 支付结果查询中的对话框：countView 显示剩余秒数，从 COUNT_SECONDS 倒数到 0。
 * 调用方在查询失败且计数大于 1 时再次查询。
 */
class PayingDialog(context: Context) : Dialog(context) {

    val countView: TextView = TextView(context)

    private val timer = object : CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            countView.text = ((millisUntilFinished + 999) / 1000).toString()
        }

        override fun onFinish() {
            countView.text = "0"
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        countView.text = COUNT_SECONDS.toString()
        countView.gravity = Gravity.CENTER
        val messageView = TextView(context)
        messageView.text = "正在查询支付结果，请稍候"
        messageView.gravity = Gravity.CENTER
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 48, 48, 48)
        layout.addView(messageView)
        layout.addView(countView)
        setContentView(layout)
    }

    override fun show() {
        super.show()
        timer.start()
    }

    override fun dismiss() {
        timer.cancel()
        super.dismiss()
    }

    companion object {
        const val COUNT_SECONDS = 10
    }
}
