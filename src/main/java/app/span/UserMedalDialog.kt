/*
 * Dialog showing one medal: its circular icon, name, acquisition date and description, plus a
 * close image. Everything is filled once in init from the MedalEntity, and no method updates it
 * later.
 */
package app.span

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvenix.pellanix.basecommons.bean.MedalEntity
import com.torvenix.pellanix.basecommons.databinding.DialogUserMedalBinding
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import app.common.ImageLoader2
import app.common2.DateUtils

class UserMedalDialog(
    context: Context?,
    medalEntity: MedalEntity,
    showAcquireDate: Boolean
) : BaseDialog(context) {

    /**
     * Declared before init, so the binding is inflated by the time init calls setContentView.
     */
    val binding: DialogUserMedalBinding = DialogUserMedalBinding.inflateLayout(
        LayoutInflater.from(context),
        null,
        false
    )

    init {
        setContentView(binding.root)

        // Full width, with the height sized to the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ImageLoader2.loadCircleImage(context, medalEntity.icon, binding.medalImage)
        binding.titleText.text = medalEntity.name

        // 获得日期
        val dateTime = DateUtils.parseDateTimeSafe(medalEntity.createTime)
        // The date text is built even when showAcquireDate is false; in that case the view is only
        // hidden.
        val date = DateUtils.formatDate(dateTime, "yyyy.MM.dd")
        binding.subTitleText.text = "${date}获得"

        // 设置奖章领取时间显示
        if (!showAcquireDate) {
            binding.subTitleText.visibility = View.GONE
        }

        // 设置奖章内容显示
        val content = medalEntity.content
        // TextUtils.isEmpty treats null and an empty string alike, so both get the centered
        // placeholder text, while real content is start-aligned.
        if (TextUtils.isEmpty(content)) {
            binding.contentText.text = "暂无勋章介绍"
            binding.contentText.gravity = Gravity.CENTER
        } else {
            binding.contentText.text = content
            binding.contentText.gravity = Gravity.START
        }

        // 关闭
        binding.closeImage
            .setThrottledClickListener {
                dismiss()
            }
    }
}
