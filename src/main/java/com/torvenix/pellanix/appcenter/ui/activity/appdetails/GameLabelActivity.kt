/*
 * Lays out a game's tags as tappable chips in a flow layout, and tapping one opens either a tag
 * list or a category screen. loadData reads the tag list from the "tagList" extra and hands each
 * tag to addTagView, which builds a styled TextView and inserts it at the front of flowLayout.
 * initView sets up the action bar and lifts the flow layout's line limit so every chip can be
 * shown.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.ImageLoader2
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.databinding.ActivityGameLabelBinding
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import app.util.DpConverter

/**
 * 游戏标签页面
 */
class GameLabelActivity : BmBaseActivity<ActivityGameLabelBinding>() {
    /**
     * Tag list read from the intent in loadData; it stays null until then.
     */
    var tags: List<TagsEntity>? = null
    override fun loadData() {
        tags = intent.getSerializableExtra("tagList") as MutableList<TagsEntity>
        // Walks the list from last to first because addTagView inserts at index 0; for tags A, B,
        // C the layout goes [C], then [B, C], then [A, B, C], which keeps the list order. A tag
        // with a null name gets an empty label.
        var i = tags!!.size - 1
        while (i>=0) {
            addTagView(tags!![i].name ?: "", tags!![i].id, tags!![i].parentId)
            i--
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_game_label
    }

    override fun initView() {
        initActionBar()
    }

    /**
     * 顶部导航栏
     */
    private fun initActionBar() {
        val gameTitle = intent.getStringExtra("title")
        // The title is the "title" extra, or a fixed fallback literal when that extra is absent,
        // followed by the hot-tags string.
        binding?.actionBar?.setMiddleTitleAndColor("${gameTitle?:"游戏"}${getString(R.string.hot_tags)}", "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        binding?.flowLayout?.setNoMaxLines(true)
    }


    /**
     * 添加标签
     */
    fun addTagView(titleStr: String, id:Int, parentId:Int) {



        val textView = TextView(this)
        textView.background = ImageLoader2.createStrokedDrawable(this, ContextCompat.getColor(this, R.color.color_C4C4C4), 14);
        // Each chip is 28dp high, with 20dp of space above it, 15dp to its right, and 15dp of
        // padding on each side of the text.
        val layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DpConverter.toPx(this, 28.0)
            )
        layoutParams.leftMargin = 0
        layoutParams.bottomMargin = DpConverter.toPx(this, 0.0)
        layoutParams.topMargin = DpConverter.toPx(this, 20.0)
        layoutParams.rightMargin = DpConverter.toPx(this, 15.0)
        textView.layoutParams = layoutParams
        textView.isSingleLine = true
        textView.setPadding(
            DpConverter.toPx(this, 15.0), 0, DpConverter.toPx(
                this, 15.0
            ), 0
        )
        textView.text = titleStr
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_323232))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        textView.setOnClickListener(View.OnClickListener {

            //parentId 大于 0 为二级标签，跳到标签列表界面；否则为一级标签，跳到分类界面
            if (parentId > 0) {
                // A secondary tag passes its id as an Int under "manage_dataid", while the
                // category branch below passes it as a String under "tagId".
                val intentsecondary =
                    Intent(this, AppCommonIndicatorActivity::class.java).apply {
                        putExtra("title", titleStr)
                        putExtra("manage_dataid", id)
                        putExtra("pageCode", "tagname")
                    }
                startActivity(intentsecondary)
            } else {


                val intent =
                    Intent(this, CommonGameCategoryActivity::class.java).apply {
                        putExtra("tagId", "$id")

                    }
                startActivity(intent)
            }
        })

        binding?.flowLayout?.addView(textView, 0)
    }

    override fun getClassName(): String {
        return getString(R.string.game_label_page)
    }

}
