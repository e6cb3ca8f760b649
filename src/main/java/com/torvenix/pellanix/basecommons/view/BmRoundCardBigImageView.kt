/*
 * Builds a framed app icon from an inflated layout: a main image inside a CardView whose corner
 * radius callers set, plus up to four corner-mark images around it. Each constructor stores the
 * context and then inflates the layout and looks up the child views, and every setter below works
 * on those looked-up fields. The icon setters pass a URL or drawable resource to ImageLoader2,
 * loading a default drawable when the URL is empty. setTagImage places a list of corner marks on
 * the four mark views by list position.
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
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

class BmRoundCardBigImageView : FrameLayout {
    constructor(context: Context) : super(context) {
        // The context field is lateinit and initViews reads it, so each constructor has to assign
        // it before calling initViews.
        this.context = context

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        this.context = context

        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.context = context

        initViews()
    }

    fun initViews() {
        // The layout is inflated straight into this FrameLayout, so the lookups below find its
        // children; an id missing from the layout leaves its field null, and the radius and
        // visibility setters then skip that view through safe calls.
        View.inflate(context, R.layout.bm_item_app_bigicon, this)

        iconView = findViewById(R.id.app_icon)

        leftIconView = findViewById(R.id.app_left_icon)
        rightIconView = findViewById(R.id.app_right_icon)
        topIconView = findViewById(R.id.app_top_icon)
        bottomIconView = findViewById(R.id.app_buttom_icon)

        cardView = findViewById(R.id.cardviewImage)
    }

    fun setIconResWithRadius(resId: Int, radius: Int) {
        // CardView takes the radius in pixels as a float, so 12 becomes 12f; with a null cardView
        // the image still loads.
        cardView?.radius = radius.toFloat()
        setIconImage(resId)
    }

    fun setIconUrlWithRadius(url: String?, radius: Int) {
        cardView?.radius = radius.toFloat()
        setIconImage(url)
    }

    fun getIconImageView(): ImageView? {
        return iconView
    }

    fun setIconCenterCrop(url: String?) {
        ImageLoader2.loadImageWithRetry(context, url, iconView, -1);
    }

    fun setIconImage(url: String?) {
        // Null and empty URLs both take the fallback path and load the bundled default_icon
        // drawable.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.loadImageDefault(context, url, iconView)
        } else {
            ImageLoader2.loadResourceImageFit(context, R.drawable.default_icon, iconView)
        }
    }

    fun setIconImage(resId: Int) {
        ImageLoader2.loadResourceImageFit(context, resId, iconView)
    }

    private lateinit var context: Context

    /**
     * 底层图片iconView
     */
    var iconView: ImageView? = null
    var leftIconView: ImageView? = null
    var rightIconView: ImageView? = null
    var topIconView: ImageView? = null
    var bottomIconView: ImageView? = null
    var cardView: CardView? = null
    fun setTagImage(mCornerMarkList: List<AppCornerMarkEntity?>?) {
        // A null or empty list hides all four marks. A non-empty list always has index 0, so the
        // left mark is not hidden up front; it is shown in the loop.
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
        // Position 0 maps to left, 1 to right, 2 to top and 3 to bottom, and entries past index 3
        // are ignored. Each of the first four entries must be non-null because of !!. Example: a
        // two-item list shows left and right and leaves top and bottom hidden.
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
}
