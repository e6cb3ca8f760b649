package app.timer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.ByteArrayOutputStream

/**
 * 挂到列表底部的引导视图（attach / removeFooter / removeClosed / release），
 * 以及 dp、sp 与像素换算等工具（伴生对象）。
 */
interface DensityUtils {

    fun attach(mAdapter: BaseQuickAdapter<*, *>, gameId: String) {}

    fun removeFooter(mAdapter: BaseQuickAdapter<*, *>) {}

    fun removeClosed(goodNo: String) {}

    fun release() {}

    companion object {

        /** Shows a tag on a label view: its name over the given background. */
        @JvmStatic
        fun applyTagStyle(backgroundRes: Int, tag: com.torvenix.pellanix.basecommons.bean.TagsEntity, view: android.widget.TextView) {
            view.text = tag.name?.trim() ?: ""
            view.setBackgroundResource(backgroundRes)
        }

        private fun density(context: Context?): Float =
            (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density

        @JvmStatic
        fun dp2px(context: Context?, dp: Float): Int = (dp * density(context) + 0.5f).toInt()

        @JvmStatic
        fun dp2px(context: Context?, dp: Double): Int = dp2px(context, dp.toFloat())

        @JvmStatic
        fun dp2px(dp: Float): Int = dp2px(null, dp)

        @JvmStatic
        fun dp(dp: Float): Int = dp2px(null, dp)

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun dp(context: Context?, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun dip2px(context: Context?, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun toPx(context: Context?, dp: Float): Int = dp2px(context, dp)

        @JvmStatic
        fun pxToDp(context: Context?, px: Float): Int = (px / density(context) + 0.5f).toInt()

        @JvmStatic
        fun sp2px(context: Context?, sp: Float): Int {
            val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
            return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f).toInt()
        }

        /** 状态栏高度（像素） */
        @JvmStatic
        fun getStatusBarHeight(context: Context?): Int {
            val res = (context ?: return 0).resources
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) return res.getDimensionPixelSize(id)
            if (context is Activity) {
                val rect = android.graphics.Rect()
                context.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                return rect.top
            }
            return 0
        }

        @JvmStatic
        fun parseIntOrDefault(text: String?, defaultValue: Int): Int =
            text?.trim()?.toIntOrNull() ?: defaultValue

        @JvmStatic
        fun parseFloatOrDefault(text: String?, defaultValue: Float): Float =
            text?.trim()?.toFloatOrNull() ?: defaultValue

        /** Drawable 转成 JPEG 字节 */
        @JvmStatic
        fun drawableToBytes(drawable: Drawable): ByteArray {
            val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
                drawable.bitmap
            } else {
                val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
                val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            return out.toByteArray()
        }

        /** 关键词标签：关键词文字，颜色取其 color（缺省 #0089FF） */
        @JvmStatic
        fun generateKeyWord(context: Context, keyword: com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity): android.widget.TextView =
            android.widget.TextView(context).apply {
                text = keyword.word?.trim()
                textSize = 10f
                setTextColor(android.graphics.Color.parseColor(if (keyword.color.isNullOrEmpty()) "#0089FF" else keyword.color))
                setPadding(dp2px(context, 4f), 0, dp2px(context, 4f), 0)
            }
    }
}
