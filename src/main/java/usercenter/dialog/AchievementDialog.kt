/*
 * Builds a themed dialog that shows an achievement value and a critical hit rate, and reports taps
 * on its single button. Callers chain the Builder setters and then call create(), which inflates
 * the layout, fills both text views and wires the button. Values are read only at that moment, so
 * setters called afterward do not change a dialog already built.
 */
package usercenter.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

class AchievementDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(private val context: Context) {
        private var achievementValue: String? = null

        private var criticalHitRate: String? = null

        private var clickListener: DialogInterface.OnClickListener? = null

        fun setAchievementValue(achievementValue: String?) = apply { this.achievementValue = achievementValue }

        fun setCriticalHitRate(criticalHitRate: String?) = apply { this.criticalHitRate = criticalHitRate }

        fun setClickListener(clickListener: DialogInterface.OnClickListener?) = apply { this.clickListener = clickListener }

        fun create(): AchievementDialog {
            val inflater = LayoutInflater.from(context)
            val dialog = AchievementDialog(context, com.torvenix.pellanix.usercenter.R.style.BMDialog)

            val view = inflater.inflate(com.torvenix.pellanix.usercenter.R.layout.dialog_receive_achievements, null)
            dialog.addContentView(view, ViewGroup.LayoutParams(-1, -2))

            val tvAchievementValue = view.findViewById<TextView>(com.torvenix.pellanix.usercenter.R.id.tv_achievement_value)
            tvAchievementValue.text = achievementValue

            val tvCriticalHitRate = view.findViewById<TextView>(com.torvenix.pellanix.usercenter.R.id.tv_critical_hit_rate)
            tvCriticalHitRate.text = criticalHitRate

            val btnWell = view.findViewById<Button>(com.torvenix.pellanix.usercenter.R.id.btn_well)
            // The button is wired only if a listener was set before create(); it passes the dialog
            // and BUTTON_NEUTRAL, and nothing here dismisses the dialog, so the listener must.
            clickListener?.let { btnWell.setOnClickListener { clickListener?.onClick(dialog, DialogInterface.BUTTON_NEUTRAL) } }

            dialog.setContentView(view)
            return dialog
        }
    }
}
