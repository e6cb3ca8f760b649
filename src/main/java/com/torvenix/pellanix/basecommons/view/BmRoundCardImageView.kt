/*
 * Shows an app icon through a Fresco SimpleDraweeView inside a CardView with a caller-set corner
 * radius, plus up to four corner-mark images around it. The constructors inflate the layout and
 * resolve every child view, and the setters below then act on those fields. Main-icon URLs go
 * through ImageLoader2's drawee loader, and resource ids and empty URLs go through its resource
 * loader. Raw bytes go through Glide. Corner marks arrive either as entities or as plain URL
 * strings, and both tag setters lay them out by list position in the same way.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.common.ImageLoader2
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 圆角图片设置默认的图片
 */
class BmRoundCardImageView : FrameLayout {
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initViews()
    }

    fun initViews() {
        // This uses the View's own context. Inflating attaches the layout as children of this
        // view, and an id missing from the layout leaves its field null.
        View.inflate(context, R.layout.common_bm_item_appicon, this)
        iconView = findViewById(R.id.app_icon)
        leftIconView = findViewById(R.id.app_left_icon)
        rightIconView = findViewById(R.id.app_right_icon)
        topIconView = findViewById(R.id.app_top_icon)
        bottomIconView = findViewById(R.id.app_buttom_icon)
        cardView = findViewById(R.id.cardviewImage)
    }

    fun setIconResWithRadius(resId: Int, radius: Int) {
        cardView?.radius = radius.toFloat()
        setIconImage(resId)
    }

    fun setIconUrlWithRadius(url: String?, radius: Int) {
        cardView?.radius = radius.toFloat()
        setIconImage(url)
    }

    fun setIconSize(width: Int, height: Int) {
        // LayoutParams resolves to FrameLayout.LayoutParams here. Values are pixels or the
        // MATCH_PARENT/WRAP_CONTENT constants, and the new params replace any margins or gravity
        // the icon had from the layout.
        val layoutParams = LayoutParams(width, height)
        iconView?.layoutParams = layoutParams
    }

    val iconImageView: ImageView?
        get() = iconView

    /**
     * The iconImageView property already compiles to a JVM getter named getIconImageView, so this
     * function needs a different JVM name to avoid a signature clash; Java callers reach it as
     * iconImageViewOf().
     */
    @JvmName("iconImageViewOf")
    fun getIconImageView(): ImageView? = iconView

    fun setIconByte(bytes: ByteArray?) {
        // Loads the bytes into the main icon, not into a corner-mark view.
        iconView?.let { Glide.with(context).load(bytes).into(it) }
    }

    fun setIconCenterCrop(url: String?) {
        // This uses the same drawee loader as setIconImage but passes a null or empty URL straight
        // through instead of falling back to default_icon.
        ImageLoader2.loadDraweeImage(context, url, iconView)
    }

    fun setIconImage(url: String?) {
        // Null and empty URLs load the bundled default_icon drawable; any other URL goes to the
        // drawee loader.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.loadDraweeImage(context, url, iconView)
        } else {
            ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon, iconView)
        }
    }

    fun setIconImage(resId: Int) {
        ImageLoader2.loadResourceImageFit(context, resId, iconView)
    }

    var iconView: SimpleDraweeView? = null
    var leftIconView: ImageView? = null
    var rightIconView: ImageView? = null
    var topIconView: ImageView? = null
    var bottomIconView: ImageView? = null
    var cardView: CardView? = null
    fun setTagImage(mCornerMarkList: List<AppCornerMarkEntity?>?) {
        // Null or empty input hides all four marks. A non-empty list always has index 0, so the
        // left mark is the only one not hidden up front; it is shown in the loop.
        if (mCornerMarkList == null || mCornerMarkList.isEmpty()) {
            leftIconView?.visibility = GONE
            rightIconView?.visibility = GONE
            topIconView?.visibility = GONE
            bottomIconView?.visibility = GONE
            return
        }
        rightIconView?.visibility = GONE
        topIconView?.visibility = GONE
        bottomIconView?.visibility = GONE
        // Position 0 goes to left, 1 to right, 2 to top and 3 to bottom, and anything past index 3
        // is ignored. Entries in the first four positions must not be null because of !!. Example:
        // three marks show left, right and top, and bottom stays hidden.
        for (i in mCornerMarkList.indices) {
            when (i) {
                0 -> {
                    leftIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(
                        context,
                        mCornerMarkList[i]!!.cornerMarkUrl,
                        leftIconView
                    )
                }
                1 -> {
                    rightIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(
                        context,
                        mCornerMarkList[i]!!.cornerMarkUrl,
                        rightIconView
                    )
                }
                2 -> {
                    topIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(
                        context,
                        mCornerMarkList[i]!!.cornerMarkUrl,
                        topIconView
                    )
                }
                3 -> {
                    bottomIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(
                        context,
                        mCornerMarkList[i]!!.cornerMarkUrl,
                        bottomIconView
                    )
                }
            }
        }
    }

    fun setTagImageString(mCornerMarkList: List<String?>?) {
        if (mCornerMarkList == null || mCornerMarkList.isEmpty()) {
            leftIconView?.visibility = GONE
            rightIconView?.visibility = GONE
            topIconView?.visibility = GONE
            bottomIconView?.visibility = GONE
            return
        }
        rightIconView?.visibility = GONE
        topIconView?.visibility = GONE
        bottomIconView?.visibility = GONE
        // The position mapping matches setTagImage, but each string is handed to the loader as the
        // URL as it stands, so a null element is passed on unchanged.
        for (i in mCornerMarkList.indices) {
            when (i) {
                0 -> {
                    leftIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(context, mCornerMarkList[i], leftIconView)
                }
                1 -> {
                    rightIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(context, mCornerMarkList[i], rightIconView)
                }
                2 -> {
                    topIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(context, mCornerMarkList[i], topIconView)
                }
                3 -> {
                    bottomIconView?.visibility = VISIBLE
                    ImageLoader2.loadImageDefault(context, mCornerMarkList[i], bottomIconView)
                }
            }
        }
    }
}
