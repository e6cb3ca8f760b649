/*
 * Prompts the user to rate a recommended game. The dialog is full width with wrapped height. init
 * fills the copy, icon, name, score and tags from the RecommendPopBean. Picking a rating option
 * opens PostCommentActivity with the game's details and the chosen star count, then closes the
 * dialog.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.databinding.DialogPostCommentBinding
import com.torvenix.pellanix.forum.dialog.BaseDialog
import com.zenlemex.gh.R
import app.util3.TextFormatter

/**
 * 添加评论弹窗
 */
class PostCommentDialog(context: Context, recommendPopInfo: RecommendPopBean) : BaseDialog(context) {
    val binding: DialogPostCommentBinding = DialogPostCommentBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        //设置文案
        binding.tvCommentIntroduction.text = TextFormatter.fromHtml( recommendPopInfo.text)
        //设置游戏图标
        binding.gameIcon.setIconImage(recommendPopInfo.appInfo?.app?.icon)
        binding.gameIcon.setTagImage(recommendPopInfo.appInfo?.appCornerMarks)
        //设置游戏名称
        binding.tvGameName.text = recommendPopInfo.appInfo?.app?.masterName
        //设置游戏评分
        if (!TextUtils.isEmpty(recommendPopInfo.averageScore) && (TextFormatter.parseDoubleOrDefault(recommendPopInfo.averageScore,0.0) > 0.0)) {
            binding.tvGameScore.text = recommendPopInfo.averageScore
            binding.tvGameScore.visibility = View.VISIBLE
            binding.gameCommentStar.visibility = View.VISIBLE
        }
        //设置游戏标签
        binding.tvGameTag.text =
            recommendPopInfo.appInfo?.tags?.take(2)?.joinToString(" · ") { it.name.orEmpty() }
        //设置关闭按钮
        binding.closeIcon.setThrottledClickListener {
            dismiss()
        }
        //评分选项
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            var starT = 0f
            // Maps the five options to 1 through 5 stars. Any other id leaves starT at 0.
            when (i) {
                R.id.rb_trample_thunder -> starT = 1f
                R.id.rb_bored -> starT = 2f
                R.id.rb_fun -> starT = 3f
                R.id.rb_wonderful -> starT = 4f
                R.id.rb_pushing -> starT = 5f
                else -> {}
            }
            val intent = Intent(
                context,
                PostCommentActivity::class.java
            )
            val bundle = Bundle()
            // A missing app id or download count is sent as 0; missing strings are sent as null.
            bundle.putInt("appId", recommendPopInfo.appInfo?.app?.id ?:0)
            bundle.putString("icon", recommendPopInfo.appInfo?.app?.icon)
            bundle.putString("name", recommendPopInfo.appInfo?.app?.masterName)
            bundle.putInt("downCount", recommendPopInfo.appInfo?.appCount?.downloadNum ?: 0)
            bundle.putString("sizeStr", recommendPopInfo.appInfo?.androidPackage?.sizeStr)
            bundle.putFloat("starStep", starT)
            intent.putExtras(bundle)
            context.startActivity(intent)
            // Closes the dialog only after the activity has been started.
            dismiss()
        }
    }
}
