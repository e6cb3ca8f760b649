/*
 * Renders an app's download, install and launch state as a labeled button with a progress bar
 * behind the text. It implements the AppButton contract, so download code can push progress, state
 * and click handling into it. Every constructor inflates the layout into this FrameLayout through
 * data binding, and every later call reaches the text and bar through that binding.
 * setText(AppInfo) is the central path: it maps appstatus, then state, sign, secondPlay and
 * related flags to a label, progress, bar visibility, progress drawable, left icon and background.
 * Labels go through applyStyle, so the optional autoSize width change applies to every status
 * update.
 */
package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.databinding.ButtonAppDetailsProgressBinding
import com.torvenix.downframework.data.entity.AppInfo

import app.download.AppButton

import me.jessyan.autosize.utils.AutoSizeUtils

class AppDetailProgressButton : FrameLayout, AppButton {

    /**
     * Public and nullable; every member reads it with safe calls, so while it is null those calls
     * change nothing.
     */
    var binding: ButtonAppDetailsProgressBinding? = null

    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding(context)
    }

    /**
     * When true, each setText(CharSequence) resizes this view's width to fit the new label; false
     * by default.
     */
    private var autoSize = false

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and the returned binding holds references to them.
     */
    private fun initBinding(context: Context) {
        binding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.button_app_details_progress,
            this, true
        )
    }

    /**
     * Label for the not-downloaded branches. setText(AppInfo) overrides it locally for sign "1",
     * "2" and "4"; only setDownString changes this field.
     */
    private var downString = "下载"

    /**
     * Sets color, then text, then progress. A String argument resolves to the
     * setText(CharSequence) overload rather than the AppInfo one, so autoSize resizing happens
     * here too.
     */
    private fun applyStyle(text: String, progress: Int, textColor: Int) {
        setTextColor(textColor)
        setText(text)
        setProgress(progress)
    }

    /**
     * Same effect as setProgress; the value goes to the ProgressBar unchanged, and the ProgressBar
     * clamps it to its own range.
     */
    fun updateProgress(progress: Int) {
        binding?.appProgressBar?.progress = progress
    }

    /**
     * AppButton entry for progress updates; it touches neither the label nor the bar's visibility.
     */
    override fun setProgress2(progress: Int) = updateProgress(progress)

    /**
     * AppButton entry for full state updates; it redraws the label, icon, bar and background the
     * same way setText(AppInfo) does.
     */
    override fun bindAppInfo(info: AppInfo) {
        setText(info)
    }

    /**
     * 获取文字的宽度
     */
    fun measureTextWidth(textView: TextView): Float {
        // Width in pixels of the current text measured with the TextView's own paint; padding and
        // compound drawables are not included.
        val paint = textView.paint
        val str = textView.text.toString()
        return paint.measureText(str)
    }

    fun isAutoSize(): Boolean {
        return autoSize
    }

    /**
     * Takes effect on the next setText call; the current width is not recomputed here.
     */
    fun setAutoSize(autoSize: Boolean) {
        this.autoSize = autoSize
    }

    /**
     * Nothing is redrawn here; the new label appears on the next setText(AppInfo) that reaches a
     * not-downloaded branch.
     */
    fun setDownString(downString: String) {
        this.downString = downString
    }

    /**
     * Puts an icon left of the status text: ic_seconds when secondPlay is 1, icon_mod_flag for any
     * other value. When show is false, all four compound drawables are removed.
     */
    fun showPlayIcon(
        show: Boolean,
        secondPlay: Int
    ) {
        if (show) {
            binding?.tvAppStatus?.setCompoundDrawablesWithIntrinsicBounds(
                if (secondPlay == 1)
                    R.drawable.ic_seconds else R.drawable.icon_mod_flag, 0, 0, 0
            )
        } else {
            binding?.tvAppStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * The listener goes on the status text view, not on this FrameLayout itself.
     */
    override fun setOnButtonListener(l: View.OnClickListener) {
        binding?.tvAppStatus?.setOnClickListener(l)
    }

    fun setProgress(progress: Int) {
        binding?.appProgressBar?.progress = progress
    }

    /**
     * Takes a View visibility constant; setText(AppInfo) overwrites it in most of its branches.
     */
    override fun setProgressBarVisibility(visibility: Int) {
        binding?.appProgressBar?.visibility = visibility
    }

    /**
     * Sets the label. With autoSize on, it then resizes this view to the text width plus 40dp.
     */
    fun setText(text: CharSequence?) {
        binding?.tvAppStatus?.text = text
        if (autoSize) {
            val tvAppStatus = binding?.tvAppStatus ?: return
            val with = measureTextWidth(tvAppStatus)
            val layoutParams = layoutParams
            // Example: text measuring 90px on a density-2 screen gives 90 + 80 = 170px. Existing
            // layout params are mutated and reassigned, so the view must already have them, as it
            // does once added to a parent.
            layoutParams.width = (with + AutoSizeUtils.dp2px(context, 40f)).toInt()
            setLayoutParams(layoutParams)
        }
    }

    fun setTextColor(color: Int) {
        binding?.tvAppStatus?.setTextColor(color)
    }

    /**
     * Applied in sp, the unit TextView's float textSize setter uses.
     */
    fun setTextSize(sp: Int) {
        binding?.tvAppStatus?.textSize = sp.toFloat()
    }

    /** Callers name the status update updateStatus: the same as setText(AppInfo). */
    fun updateStatus(appInfo: AppInfo?) = setText(appInfo)

    /**
     * Does nothing for null. Otherwise it first clears the play icon, so the icon shows again only
     * where a sign "4" path sets it. Any appstatus other than 1, 2 and 4 falls through to the
     * download-state branch.
     */
    fun setText(appInfo: AppInfo?) {
        appInfo ?: return
        showPlayIcon(false, 0)
        binding?.apply {
            val progress = appInfo.progress
            when (appInfo.appstatus) {
                //安装中
                1 -> {
                    // Installing: the bar's visibility is left as it was, and progress is still
                    // written to it.
                    applyStyle("安装中", progress, Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                }
                //开始游戏
                2 -> {
                    // Launchable: the bar is hidden. The label defaults to "启动" and is refined by
                    // sign below.
                    appProgressBar.visibility = View.GONE
                    // This local shadows the field of the same name, so the field's value is never
                    // used in this branch.
                    var downString = "启动"
                    if (appInfo.sign == "2" || appInfo.sign == "1" || appInfo.sign == "4") {
                        // Example: sign "1", secondPlay 0 and timeseconds 30 give "启动变速版", or
                        // mod_start when modName is "mod" and speedMode is false. A secondPlay of
                        // 1 or a timeseconds of 0 keeps "启动".
                        if (appInfo.secondPlay != 1 && appInfo.timeseconds != 0L) {
                            downString = if ("mod" == appInfo.modName && !appInfo.speedMode) {
                                context.getString(R.string.mod_start)
                            } else {
                                "启动变速版"
                            }
                        }
                    } else if (appInfo.sign == "3") {
                        downString = "启动脚本版"
                    } else if (appInfo.hasSpeedEdition && appInfo.sign == "0") {
                        // Reached only for sign "0" with hasSpeedEdition true; any other sign
                        // keeps "启动".
                        downString = "启动绿色版"
                    }
                    applyStyle(downString, progress, Color.parseColor("#ffffff"))
                    // Only sign "4" gets the icon back after the clear at the top.
                    if (appInfo.sign == "4") showPlayIcon(true, appInfo.secondPlay)
                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                }

                // Uses the same green background as the launch branch, but with a fixed label and
                // no sign-based choice.
                4 -> {
                    appProgressBar.visibility = View.GONE
                    applyStyle("开始玩", progress, Color.parseColor("#ffffff"))
                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                }

                else -> {

                    // Assigns a local copy of the field, so the chosen label does not persist
                    // into later calls.
                    var downString = this@AppDetailProgressButton.downString
                    // Sign "1" and "2" always take the speed-edition download label. Sign "4"
                    // replaces the label only when speedMode is true (checked first) or modName is
                    // "mod"; otherwise it keeps the field's label.
                    if (appInfo.sign == "2" || appInfo.sign == "1") {
                        downString = "下载变速版"
                    } else if (appInfo.sign == "4") {
                        if (appInfo.speedMode) {
                            downString = context.getString(R.string.import_mod_speed)
                        } else if ("mod" == appInfo.modName) {
                            downString = context.getString(R.string.mod_start)
                        }
                        // For sign "4" the icon is set before the state check, so it appears in
                        // every download state, including states with no case below.
                        showPlayIcon(true, appInfo.secondPlay)
                    }
                    // A state matching no case, such as 10, leaves the text, bar and background as
                    // they were; only the icon handling above applies.
                    when (appInfo.state) {
                        //未下载
                        -1 -> {
                            appProgressBar.visibility = View.GONE
                            // A secondPlay of 1 replaces whatever label was chosen with "秒玩",
                            // whatever the sign.
                            applyStyle(
                                if (appInfo.secondPlay == 1) {
                                    "秒玩"
                                } else {
                                    downString
                                }, progress, Color.parseColor("#ffffff")
                            )
                            // This background rule is shared with states 5 and 8: sign "1" or "4"
                            // gets green when secondPlay is 1 and red otherwise, and every other
                            // sign gets the theme color.
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }
                        //排队中
                        0 -> {
                            appProgressBar.visibility = View.GONE
                            applyStyle("等待", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }

                        1 -> {
                            appProgressBar.visibility = View.GONE
                            applyStyle("暂停", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        //下载中（百分比）
                        2 -> {
                            // Downloading: the bar is shown and the label is the percentage, so
                            // progress 42 gives "42%".
                            appProgressBar.visibility = View.VISIBLE
                            applyStyle(
                                appInfo.progress.toString() + "%",
                                progress,
                                Color.parseColor("#ffffff")
                            )
                            // Sign "1" and "3" use the sign-specific progress drawable; every
                            // other sign uses the standard one. The drawable is fetched again on
                            // each call.
                            if (appInfo.sign == "1" || appInfo.sign == "3") {
                                appProgressBar.progressDrawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.app_shape_sign_progress_new
                                    )
                            } else {
                                appProgressBar.progressDrawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.app_shape_progress_new
                                    )
                            }
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        //重试
                        3, 6 -> {
                            // States 3 and 6 render the same retry look.
                            appProgressBar.visibility = View.GONE
                            applyStyle("重试", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        //继续
                        4 -> {
                            // Unlike state 1, the bar stays visible so partial progress remains
                            // shown, with the same drawable choice as state 2.
                            appProgressBar.visibility = View.VISIBLE
                            applyStyle("继续", progress, Color.parseColor("#ffffff"))
                            if (appInfo.sign == "1" || appInfo.sign == "3") {
                                appProgressBar.progressDrawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.app_shape_sign_progress_new
                                    )
                            } else {
                                appProgressBar.progressDrawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.app_shape_progress_new
                                    )
                            }
                            setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r22)
                        }
                        //立即安装
                        5 -> {
                            appProgressBar.visibility = View.GONE
                            applyStyle("安装", progress, Color.parseColor("#ffffff"))
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }

                        7 -> {
                            appProgressBar.visibility = View.GONE
                            applyStyle("更新", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_18c2d0_r22)
                        }

                        8 -> {
                            appProgressBar.visibility = View.GONE
                            // Shows the label chosen above, as state -1 does, but without the "秒玩"
                            // override.
                            applyStyle(
                                downString,
                                progress,
                                Color.parseColor("#ffffff")
                            )
                            if (appInfo.sign == "1" || appInfo.sign == "4") {
                                if (appInfo.secondPlay == 1) {
                                    setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                                } else {
                                    setBackgroundResource(R.drawable.app_button_red)
                                }
                            } else {
                                setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                            }
                        }
                        //检验中
                        9 -> {
                            appProgressBar.visibility = View.GONE
                            applyStyle("检验中", progress, Color.parseColor("#ffffff"))
                            setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
                        }
                    }
                }
            }
        }
    }
}
