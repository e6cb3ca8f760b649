/*
 * A custom RelativeLayout works as an app bar: it inflates a fixed layout into itself and offers
 * setters that fill in, color, show or hide each child view. Every constructor calls initViews,
 * which looks up the children once and stores them in nullable fields that the setters then use
 * through safe calls. Most setters follow one pattern: non-empty text or a nonzero resource id
 * sets the content and color and makes the view VISIBLE, and anything else makes it INVISIBLE, so
 * it keeps its space in the layout. Colors come either as strings read by Color.parseColor or as
 * color resource ids resolved through ContextCompat.getColor, depending on the setter.
 */
package com.torvenix.pellanix.basecommons.view.actionbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.CustomLottieView

/**
 * The child references are public to read but can only be assigned inside the class, so callers
 * can attach listeners but cannot swap the views out.
 */
class SyvimexActionBar : RelativeLayout {
    var backBtn: ImageButton? = null
        private set
    var rightBtn: CustomLottieView? = null
        private set
    var rightBtn2: ImageButton? = null
        private set
    var shareBtn: ImageButton? = null
        private set
    var frameLayout: FrameLayout? = null
        private set
    var leftTitle: TextView? = null
        private set
    var middleTitle: TextView? = null
        private set
    var rightTitle: TextView? = null
        private set
    var checkBox: CheckBox? = null
        private set
    var parentView: RelativeLayout? = null
        private set

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initViews(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews(context)
    }

    /**
     * Passing this as the root attaches the inflated children to this layout, so the returned view
     * is the bar itself and findViewById searches its subtree. An id missing from the layout
     * leaves its field null, and the setters then skip that view without failing.
     */
    fun initViews(context: Context) {
        val view = View.inflate(context, R.layout.view_action_bar, this)
        backBtn = view.findViewById(R.id.id_ib_view_actionBar_back)
        rightBtn = view.findViewById(R.id.id_tv_view_actionBar_rightBtn)
        rightBtn2 = view.findViewById(R.id.id_tv_view_actionBar_rightBtn2)
        shareBtn = view.findViewById(R.id.id_tv_view_actionBar_share)
        frameLayout = view.findViewById(R.id.frame_layout)
        leftTitle = view.findViewById(R.id.id_tv_view_actionBar_leftTitle)
        middleTitle = view.findViewById(R.id.id_tv_view_actionBar_middleTitle)
        rightTitle = view.findViewById(R.id.id_tv_view_actionBar_rightTitle)
        checkBox = view.findViewById(R.id.id_check_box_actionBar_rightCb)
        parentView = view.findViewById(R.id.id_rl_view_actionBar_container)
        downloadIcon = view.findViewById(R.id.id_iv_have_download)
    }

    /**
     * Sets the check box text and its color resource; hides it when the text is empty.
     */
    fun setCheckBoxText(
            text: String?,
            textColor: Int
    ) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the check box.
        // textColor is a color resource id, not a packed color value.
        if (!TextUtils.isEmpty(text)) {
            checkBox?.apply {
                setText(text)
            }
            checkBox?.setTextColor(ContextCompat.getColor(context, textColor))
            checkBox?.visibility = View.VISIBLE
        } else {
            checkBox?.visibility = View.INVISIBLE
        }
    }

    fun setLeftTitle(
            title: String?,
            textColor: String?
    ) {
        // Both arguments must be non-empty. textColor is a string such as "#333333" or "#80333333"
        // that Color.parseColor reads.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(textColor)) {
            leftTitle?.apply {
                setText(title)
            }
            leftTitle?.setTextColor(Color.parseColor(textColor))
            leftTitle?.visibility = View.VISIBLE
        } else {
            leftTitle?.visibility = View.INVISIBLE
        }
    }

    fun setMiddleTitleResId(
            @StringRes title: Int,
            textColor: String?
    ) {
        // Only the resource id is checked here, so textColor must always be a string that
        // Color.parseColor accepts.
        if (title != 0) {
            middleTitle?.apply {
                setText(title)
            }
            middleTitle?.setTextColor(Color.parseColor(textColor))
            middleTitle?.visibility = View.VISIBLE
        } else {
            middleTitle?.visibility = View.INVISIBLE
        }
    }

    fun setMiddleTitleWithColor(
            title: String?,
            textColor: Int
    ) {
        if (!TextUtils.isEmpty(title)) {
            middleTitle?.apply {
                setText(title)
            }
            middleTitle?.setTextColor(ContextCompat.getColor(context, textColor))
            middleTitle?.visibility = View.VISIBLE
        } else {
            middleTitle?.visibility = View.INVISIBLE
        }
    }

    fun setMiddleTitleAndColor(
            title: String?,
            textColor: String?
    ) {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(textColor)) {
            middleTitle?.apply {
                setText(title)
            }
            middleTitle?.setTextColor(Color.parseColor(textColor))
            middleTitle?.visibility = View.VISIBLE
        } else {
            middleTitle?.visibility = View.INVISIBLE
        }
    }

    fun setBackBtnResource(@DrawableRes resourceId: Int) {
        // Resource id 0 is never a valid resource, so callers pass 0 to hide the button.
        if (resourceId != 0) {
            backBtn?.visibility = View.VISIBLE
            backBtn?.apply {
                setImageResource(resourceId)
            }

        } else {
            backBtn?.visibility = View.INVISIBLE
        }
    }

    fun setRightBtnResource(@DrawableRes resourceId: Int) {
        // Passing false means the image is always applied, so this behaves like the other resource
        // setters.
        setRightBtnImage(resourceId, false)
    }

    fun setRightBtnResource(drawable: Drawable?) {
        if (drawable != null) {
            rightBtn?.visibility = View.VISIBLE
            rightBtn?.apply {
                setImageDrawable(drawable)
            }

        } else {
            rightBtn?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the right button; the image is only set when [isDownload] is false.
     */
    fun setRightBtnImage(@DrawableRes resourceId: Int, isDownload: Boolean) {
        if (resourceId != 0) {
            rightBtn?.visibility = View.VISIBLE
            // With isDownload true, only the visibility changes and the CustomLottieView keeps
            // whatever it already shows. For example, (R.drawable.x, true) makes it visible
            // without replacing its content.
            if (!isDownload) {
                rightBtn?.apply {
                    setImageResource(resourceId)
                }
            }
        } else {
            rightBtn?.visibility = View.INVISIBLE
        }
    }

    fun setRightBtn2Resource(@DrawableRes resourceId: Int) {
        if (resourceId != 0) {
            rightBtn2?.visibility = View.VISIBLE
            rightBtn2?.apply {
                setImageResource(resourceId)
            }

        } else {
            rightBtn2?.visibility = View.INVISIBLE
        }
    }

    fun setRightTitleResId(@StringRes stringResId: Int, textColor: String?) {
        if (stringResId != 0) {
            rightTitle?.apply {
                setText(stringResId)
            }
            // textColor is parsed without an empty check, so it must hold a valid color string
            // whenever stringResId is nonzero.
            rightTitle?.setTextColor(Color.parseColor(textColor))
            rightTitle?.visibility = View.VISIBLE
        } else {
            rightTitle?.visibility = View.INVISIBLE
        }
    }

    fun setRightTitleWithColor(title: String?, textColor: Int) {
        if (!TextUtils.isEmpty(title)) {
            rightTitle?.apply {
                setText(title)
            }
            rightTitle?.setTextColor(ContextCompat.getColor(context, textColor))
            rightTitle?.visibility = View.VISIBLE
        } else {
            rightTitle?.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets the right title; it is only shown when [periodVis] is [View.VISIBLE].
     */
    fun setRightTitleVisibility(title: String?, textColor: Int, periodVis: Int) {
        if (!TextUtils.isEmpty(title)) {
            rightTitle?.apply {
                setText(title)
            }
            rightTitle?.setTextColor(ContextCompat.getColor(context, textColor))
            // Any value other than View.VISIBLE, including View.GONE, ends as INVISIBLE, so the
            // title keeps its space. The text and color are still applied, so a later visibility
            // change shows the updated title.
            when (periodVis) {
                View.VISIBLE -> rightTitle?.visibility = View.VISIBLE
                else -> rightTitle?.visibility = View.INVISIBLE
            }
        } else {
            rightTitle?.visibility = View.INVISIBLE
        }
    }

    fun setActionBarBackgroundColor(backgroudColor: String?) {
        parentView?.apply {
            // backgroudColor is parsed as a color string, and the result replaces the container's
            // background with a solid ColorDrawable.
            background = ColorDrawable(Color.parseColor(backgroudColor))
        }
    }

    fun setActionBarBackgroundColor(backgroudColor: Int) {
        parentView?.apply {
            // This overload takes a packed ARGB color value, such as one from Color.rgb, and not a
            // color resource id.
            background = ColorDrawable(backgroudColor)
        }
    }

    fun setParentViewDrawable(drawable: Drawable?) {
        // A null drawable hides the whole container but leaves its current background as it is.
        if (drawable != null) {
            parentView?.visibility = View.VISIBLE
            parentView?.background = drawable
        } else {
            parentView?.visibility = View.INVISIBLE
        }
    }

    /** The middle title, where the detail pages show the game's name. */
    val tvGameName: TextView
        get() = middleTitle!!

    fun setRightBtnImageTitle(title: String?, @ColorRes colorRes: Int) {
        // colorRes goes straight through as a color resource id, so this sets only the right
        // title, and no image.
        setRightTitleWithColor(title, colorRes)
    }

    /**
     * The backBtn property already owns the JVM name getBackBtn, so this function needs a
     * different JVM name to avoid a signature clash. Kotlin callers see both under the same name.
     */
    @JvmName("backBtnOf")
    fun getBackBtn(): ImageButton? {
        return backBtn
    }









    /**
     * This initializer runs before any constructor body, so it cannot overwrite the value that
     * initViews assigns to it.
     */
    private var downloadIcon: ImageView? = null

    fun setHasDownload(ishasDownload: Boolean) {
        // Unlike the other setters, hiding uses GONE, so the icon gives up its layout space.
        if (ishasDownload) {
            downloadIcon?.visibility = View.VISIBLE
        } else {
            downloadIcon?.visibility = View.GONE
        }
    }

    fun setMiddleTitle(title: String?) {
        // This applies a fixed color resource, so callers who need another color use
        // setMiddleTitleWithColor or setMiddleTitleAndColor.
        setMiddleTitleWithColor(title, R.color.color_000000)
    }

    fun setRightTitle(title: String?) {
        // This has the same default-color shortcut for the right title as setMiddleTitle has for
        // the middle one.
        setRightTitleWithColor(title, R.color.color_505050)
    }

    fun setShareResource(drawable: Drawable?) {
        if (drawable != null) {
            // The share button replaces the right button: its wrapper and the button are shown,
            // and rightBtn is removed from the layout.
            frameLayout?.visibility = View.VISIBLE
            shareBtn?.visibility = View.VISIBLE
            rightBtn?.visibility = View.GONE
            shareBtn?.apply {
                setImageDrawable(drawable)
            }
        } else {
            // A null drawable hides both buttons, but frameLayout keeps its current visibility.
            shareBtn?.visibility = View.GONE
            rightBtn?.visibility = View.GONE
        }
    }

}
