package dialogs

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 已支付、等待到账的弹窗：countText 显示剩余的等待秒数（从 30 倒数到 0），
 * 充值页以它判断是否还要再查一次订单
 */
class WaitDialog(context: Context) : Dialog(context) {

    val countText: TextView = TextView(context)

    private val timer = object : CountDownTimer(30_000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            countText.text = (millisUntilFinished / 1000).toString()
        }

        override fun onFinish() {
            countText.text = "0"
        }
    }

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.setPadding(48, 48, 48, 48)
        val message = TextView(context)
        message.text = "正在确认支付结果，请稍候"
        countText.text = "30"
        countText.gravity = Gravity.CENTER
        content.addView(message)
        content.addView(countText)
        setContentView(content)
    }

    override fun show() {
        super.show()
        timer.start()
    }

    override fun dismiss() {
        timer.cancel()
        super.dismiss()
    }
}
