package widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 详情页头部的榜单标签：分类角标（1 为 "BT"，2 和 8 为 "单"，3 为 "网"，其它不显示）加上榜单名，如 "RPGNo.3"
 */
class CategoryTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val categoryText = TextView(context)
    private val tagText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(categoryText)
        addView(tagText)
    }

    fun setCategoryName(categoryId: Int) {
        val name = when (categoryId) {
            1 -> "BT"
            2, 8 -> "单"
            3 -> "网"
            else -> null
        }
        categoryText.text = name
        categoryText.visibility = if (name == null) View.GONE else View.VISIBLE
    }

    fun setTagName(name: String?) {
        tagText.text = name
    }
}
