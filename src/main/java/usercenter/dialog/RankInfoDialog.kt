/*
 * Dialog that shows a rank's icon, name and formatted description, with a link to the rank's
 * activity page and a button that closes it. With a null info the content views keep their layout
 * defaults and the activity link gets no listener, while the close button is always wired.
 */
package usercenter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common.ImageLoader2
import app.common.PageJumpUtil
import app.util3.TextFormatter
import com.torvenix.pellanix.basecommons.bean.RankInfo
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.torvenix.pellanix.usercenter.databinding.DialogBmUserRankBinding

class RankInfoDialog(context: Context?, info: RankInfo?) : BaseDialog(context) {
    val binding: DialogBmUserRankBinding

    init {
        binding = DialogBmUserRankBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        setContentView(binding.root)

        val window = window
        window?.setLayout(-1, -2)

        if (info != null) {
            ImageLoader2.loadCircleImage(context, info.openImg, binding.rankIcon)

            binding.rankName.text = info.name
            binding.rankIntroduction.text = TextFormatter.stringUtils.format(info.desc)

            // Taps are throttled and open the rank's jumpUrl through PageJumpUtil; the dialog
            // stays open.
            binding.rankActivity.setThrottledClickListener(
                onClick = { _: View ->
                    PageJumpUtil.openPage(context, info.jumpUrl, null)
                }
            )
        }

        binding.wellButton.setThrottledClickListener(
            onClick = { _: View ->
                this.dismiss()
            }
        )
    }
}
