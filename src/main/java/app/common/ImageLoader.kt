/*
 * Loads images into views through Glide. Sources can be URLs, drawable resources, files, URIs or
 * Drawables, and the loads can add fade-ins, placeholders and crop, round or custom transforms;
 * the file also clears and measures Glide's disk cache. Nearly every loader first calls
 * isActivityDestroyed, then starts Glide from the Context or Fragment it was given, so the request
 * follows that lifecycle. String URLs mostly pass through buildGlideUrl, which adds a Referer
 * header and turns an empty address into a null model. The later section maps many alias names
 * onto two shared paths, show and showInFragment, built from small RequestOptions helpers; a few
 * names forward network, login and VIP checks elsewhere.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.transform.BlurTransform
import app.transform.CircleOverlayTransform
import app.transform.OverlayTransform
import app.ui.BorderTransform
import app.ui.DoubleBorderTransform
import app.ui.GlideRoundTransform
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.ViewPropertyTransition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.nineoldandroids.animation.ObjectAnimator
import java.io.File
import java.math.BigDecimal

/**
 * Holds no mutable state: each loader reads only its arguments and the shared requestBuilder, so
 * calls from different screens do not affect each other through this object.
 */
object ImageLoader {

    /** 调用方写作 ImageLoader.instance / ImageLoader.Companion */
    @JvmField
    val instance: ImageLoader = this

    @JvmField
    val Companion: ImageLoader = this
    /**
     * Fade length in milliseconds for animateFadeIn; kept as an Int and widened to Long where the
     * animator needs it.
     */
    val FADE_DURATION = 400

    @JvmStatic
    fun isActivityDestroyed(context: Context?): Boolean {
        // True for a null context or for an Activity whose isDestroyed() is set. Any other
        // Context, such as an Application, counts as live, so the load goes ahead. Fragment
        // callers pass fragment?.context, which is null once the fragment is detached, so those
        // calls stop too.
        return context == null || context is Activity && context.isDestroyed
    }

    /**
     * Shared transition: every load that adds .transition(requestBuilder) runs animateFadeIn on
     * its target view when Glide hands over the drawable. Loads without it, such as loadResCircle,
     * show the image with no fade.
     */
    val requestBuilder: GenericTransitionOptions<Drawable> =
        GenericTransitionOptions.with(ViewPropertyTransition.Animator { view -> animateFadeIn(view) })

    private fun animateFadeIn(view: View?) {
        // Animates the view's "alpha" property by name from 0 to 1 with the nineoldandroids
        // ObjectAnimator. Each call builds a new animator, so two loads into one view start two
        // separate fades.
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animator.duration = FADE_DURATION.toLong()
        animator.start()
    }

    fun loadWithHideLayout(fragment: Fragment?, s: String?, view: ImageView?, layout: RelativeLayout?) {
        // Loads a URL through the Fragment's RequestManager. LayoutHidingListener sets layout to
        // GONE when the load fails and leaves it unchanged on success; a null layout is allowed.
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            Glide.with(fragment).load(buildGlideUrl(s ?: "")).listener(LayoutHidingListener(layout)).transition(requestBuilder).into(view)
        }
    }

    fun getHeaderResId(index: Int): Int {
        // Maps an avatar index to a drawable. 0 gives default_icon, 1 to 12 give header_1 to
        // header_12, and any other value, such as 13 or -1, falls back to header_1.
        return when (index) {
            0 -> R.drawable.default_icon
            1 -> R.drawable.header_1
            2 -> R.drawable.header_2
            3 -> R.drawable.header_3
            4 -> R.drawable.header_4
            5 -> R.drawable.header_5
            6 -> R.drawable.header_6
            7 -> R.drawable.header_7
            8 -> R.drawable.header_8
            9 -> R.drawable.header_9
            10 -> R.drawable.header_10
            11 -> R.drawable.header_11
            12 -> R.drawable.header_12
            else -> R.drawable.header_1
        }
    }

    fun loadHeader(context: Context?, headerId: String?, view: ImageView?) {
        // A null, empty or "0" id becomes 1, so "0" shows header_1 and not default_icon. Any other
        // text goes through toInt, which throws NumberFormatException for non-numeric input such
        // as "abc". Example: "7" gives header_7.
        val headerDrawableId = if (headerId.isNullOrEmpty() || headerId == "0") 1 else headerId.toInt()
        // The placeholder is not -1, so loadResWithPlaceholder takes its branch with default
        // options and uses R.drawable.weidenglu_touxiang as both the placeholder and the error
        // image.
        loadResWithPlaceholder(context, getHeaderResId(headerDrawableId), view, R.drawable.weidenglu_touxiang)
    }

    fun loadHeaderFromString(context: Context?, headerId: String?, view: ImageView?) {
        val headerDrawableId = if (headerId.isNullOrEmpty() || headerId == "0") 1 else headerId.toInt()
        // Same id rule as loadHeader, but the resource is center-cropped and circle-cropped
        // through loadResCirclePlaceholder.
        loadResCirclePlaceholder(context, getHeaderResId(headerDrawableId), view, R.drawable.weidenglu_touxiang)
    }

    fun loadLargeImage(context: Context?, url: String?, view: SubsamplingScaleImageView?, placeholderId: Int) {
        // downloadOnly fetches the original file into Glide's cache, and the target passes its
        // path to the SubsamplingScaleImageView, which decodes it in tiles rather than as one
        // bitmap. placeholderId only picks SubsamplingTarget or SubsamplingFallbackTarget; the id
        // itself is not passed on.
        if (isActivityDestroyed(context)) return
        if (placeholderId == -1) {
            if (context != null && view != null) {
                Glide.with(context).downloadOnly().load(url).into(SubsamplingTarget(view, context))
            }
        } else {
            if (context != null && view != null) {
                Glide.with(context).downloadOnly().load(url).into(SubsamplingFallbackTarget(view, context))
            }
        }
    }

    fun getDefaultOptions(): RequestOptions {
        // Base options for most loaders: R.drawable.icon_color_f4f4f4 as placeholder and error
        // image, memory cache on, and DiskCacheStrategy.ALL, so the fetched data and the
        // transformed result are both kept on disk. A new RequestOptions is built on every call,
        // so a caller that chains a later placeholder or error call changes only its own request.
        return RequestOptions().placeholder(R.drawable.icon_color_f4f4f4) // 设置占位图
            .error(R.drawable.icon_color_f4f4f4) // 设置错误图
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    fun loadUrlCircle(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // transform with several arguments applies them in order: CenterCrop first fills the
            // view's box, then CircleCrop cuts the result to a circle.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop(), CircleCrop())).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlCircleNoTransition(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Same request as loadUrlCircle but without requestBuilder, so the image appears with
            // no fade.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop(), CircleCrop())).into(view)
        }
    }

    fun loadFragmentCircle(fragment: Fragment?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(fragment?.context)) return
        // Fragment form of loadUrlCircle. Glide.with(fragment) ties the request to the fragment's
        // lifecycle instead of the Activity's.
        if (fragment != null && view != null) {
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop(), CircleCrop())).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlCirclePlaceholder(context: Context?, url: String?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // placeholderId replaces both default images from getDefaultOptions, while the crop
            // order stays CenterCrop then CircleCrop.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(CenterCrop(), CircleCrop())).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentCirclePlaceholder(fragment: Fragment?, url: String?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            // Fragment form of loadUrlCirclePlaceholder, with the same id used for placeholder and
            // error.
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(CenterCrop(), CircleCrop())).transition(requestBuilder).into(view)
        }
    }

    fun loadResCirclePlaceholder(context: Context?, resId: Int, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Resource version with no fade; loadHeaderFromString uses it.
            Glide.with(context).load(resId).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(CenterCrop(), CircleCrop())).into(view)
        }
    }

    fun loadResCircle(context: Context?, resId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Circle-crops a drawable resource with the default images and no fade.
            Glide.with(context).load(resId).apply(getDefaultOptions().transform(CenterCrop(), CircleCrop())).into(view)
        }
    }

    fun loadUrlWithGlide(context: Context?, url: String?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        // With placeholderId -1, the raw url string loads with no options: no Referer header, no
        // placeholder and no error image. Any other value goes through buildGlideUrl with default
        // options and uses that id as placeholder and error image.
        if (placeholderId == -1) {
            if (context != null && view != null) {
                Glide.with(context).load(url).transition(requestBuilder).into(view)
            }
        } else {
            if (context != null && view != null) {
                Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId)).transition(requestBuilder).into(view)
            }
        }
    }

    fun loadUrlRadius(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        // Default placeholder and error images; the int is the corner radius in pixels for
        // RoundedCorners.
        if (context != null && view != null) {
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentRadius(fragment: Fragment?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            // Fragment form of loadUrlRadius: default images, RoundedCorners(radius) and the fade.
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlRadiusPlaceholder(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // placeholderId serves as both placeholder and error image before the corners are
            // rounded.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentPlaceholderRadius(fragment: Fragment?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadResRounded(context: Context?, resId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Rounds with GlideRoundTransform(10) and adds no fade.
            Glide.with(context).load(resId).apply(getDefaultOptions().transform(GlideRoundTransform(10))).into(view)
        }
    }

    fun loadResCrossFade(context: Context?, resId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Uses Glide's built-in cross-fade of 600 ms instead of requestBuilder's alpha
            // animation.
            Glide.with(context).load(resId).apply(getDefaultOptions()).transition(DrawableTransitionOptions.withCrossFade(600)).into(view)
        }
    }

    fun loadResCached(context: Context?, resId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Caches only the decoded, transformed resource on disk (DiskCacheStrategy.RESOURCE),
            // with no placeholder, error image or fade.
            Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
        }
    }

    fun loadResThumbnail(context: Context?, resId: Int, view: ImageView?, sizeMultiplier: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(resId).apply(getDefaultOptions()).thumbnail(sizeMultiplier.toFloat()).into(view)
        }
    }

    fun loadFileWithPlaceholder(context: Context?, file: File?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // File loads skip buildGlideUrl; a null file goes to Glide as it is.
            Glide.with(context).load(file).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId)).transition(requestBuilder).into(view)
        }
    }

    fun loadFile(context: Context?, file: File, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Uses R.drawable.default_show as both placeholder and error image.
            Glide.with(context).load(file).apply(getDefaultOptions().placeholder(R.drawable.default_show).error(R.drawable.default_show)).transition(requestBuilder).into(view)
        }
    }

    fun loadFileWithGlide(glide: RequestManager, placeholderId: Int, errorId: Int, view: ImageView?, file: File) {
        // Uses a RequestManager the caller already holds, so there is no destroyed-Activity check
        // here and that manager sets the lifecycle. thumbnail(0.5f) first shows a copy at half the
        // target size while the full image loads, and dontAnimate turns off Glide's default
        // animation.
        if (view != null) {
            glide.load(file).apply(RequestOptions().centerCrop().dontAnimate().placeholder(placeholderId).error(errorId)).thumbnail(0.5f).into(view)
        }
    }

    fun loadUriWithGlide(glide: RequestManager, placeholderId: Int, errorId: Int, view: ImageView?, uri: Uri) {
        // Same as loadFileWithGlide but for a Uri and without centerCrop.
        if (view != null) {
            glide.load(uri).apply(RequestOptions().dontAnimate().placeholder(placeholderId).error(errorId)).thumbnail(0.5f).into(view)
        }
    }

    fun loadUrlWithRadius(context: Context?, url: String?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Loads url directly, without buildGlideUrl, and passes placeholderId as the
            // GlideRoundTransform argument; the placeholder and error images stay the defaults.
            Glide.with(context).load(url).apply(getDefaultOptions().transform(GlideRoundTransform(placeholderId))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlRounded(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Rounds with GlideRoundTransform(5) on a URL that carries the Referer header.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(GlideRoundTransform(5))).transition(requestBuilder).into(view)
        }
    }

    fun loadFancyBlurredUrl(context: Context?, url: String?, view: ImageView?, radius: Float, scale: Float, alpha: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Loads url without buildGlideUrl. radius goes into DoubleBorderTransform, while scale
            // and alpha go into its InnerBorder; both are built with 1 as the first argument.
            Glide.with(context).load(url).apply(getDefaultOptions().transform(DoubleBorderTransform(1, radius, DoubleBorderTransform.InnerBorder(1, scale, alpha)))).into(view)
        }
    }

    fun loadUrlOptionalTransform(context: Context?, url: String?, view: ImageView?, transformId: Int) {
        if (isActivityDestroyed(context)) return
        // transformId serves as the drawable id for placeholder and error image, not as a
        // transform; -1 keeps the default images. Both branches center-crop and fade in.
        if (transformId == -1) {
            if (context != null && view != null) {
                Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop())).transition(requestBuilder).into(view)
            }
        } else {
            if (context != null && view != null) {
                Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop()).placeholder(transformId).error(transformId)).transition(requestBuilder).into(view)
            }
        }
    }

    fun loadTransformed(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // CenterCrop runs first, then RoundedCorners(radius) rounds the cropped bitmap.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(CenterCrop(), RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadBlurredCircle(context: Context?, url: String?, view: ImageView?, placeholderId: Int, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Transforms run in order: CenterCrop, CircleCrop, then CircleOverlayTransform(radius)
            // on the circular bitmap.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId)
                    .transform(CenterCrop(), CircleCrop(), CircleOverlayTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadCroppedUri(context: Context?, uri: Uri?, radius: Int, placeholderId: Int, errorId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Options are built fresh, not from getDefaultOptions, and no fade is set.
            // thumbnail(0.1f) shows a copy at a tenth of the target size until the full load
            // finishes.
            Glide.with(context).load(uri).apply(RequestOptions().transform(GlideRoundTransform(radius)).placeholder(placeholderId).error(errorId)
                    .centerCrop()).thumbnail(0.1f).into(view)
        }
    }

    fun loadGifUrl(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // asGif makes Glide decode the source only as an animated GIF, so a non-GIF source
            // fails the load.
            Glide.with(context).asGif().load(buildGlideUrl(url ?: "")).transition(requestBuilder).into(view)
        }
    }

    fun loadGif(context: Context?, resId: Int?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // resId is nullable and goes to Glide unchanged, with no options and no fade.
            Glide.with(context).asGif().load(resId).into(view)
        }
    }

    fun loadResWithPlaceholder(context: Context?, resId: Int, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        // -1 means no placeholder and no options at all. Any other id brings default options, with
        // that id as placeholder and error image.
        if (placeholderId == -1) {
            if (context != null && view != null) {
                Glide.with(context).load(resId).into(view)
            }
        } else {
            if (context != null && view != null) {
                Glide.with(context).load(resId).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId)).into(view)
            }
        }
    }

    fun loadCropped(context: Context?, url: String, radius: Int, placeholderId: Int, errorId: Int, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Unlike loadCroppedUri, the url goes through buildGlideUrl, so an empty string
            // becomes a null model.
            Glide.with(context).load(buildGlideUrl(url)).apply(RequestOptions().transform(GlideRoundTransform(radius)).placeholder(placeholderId).error(errorId).centerCrop()).thumbnail(0.1f).into(view)
        }
    }

    fun loadDataCache(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // diskCacheStrategy(RESOURCE) is set after apply, so it replaces the ALL from
            // getDefaultOptions while keeping the default images.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
        }
    }

    fun loadUrlWithCache(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Same request as loadUrlCached: RESOURCE disk caching and no placeholder, error image
            // or fade.
            Glide.with(context).load(buildGlideUrl(url ?: "")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
        }
    }

    fun loadUrlCached(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(buildGlideUrl(url ?: "")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view)
        }
    }

    fun loadWrappedUrl(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Uses buildWrappedUrl instead of buildGlideUrl, so only URLs on the listed hosts
            // carry the Referer header; others load as plain strings.
            Glide.with(context).load(buildWrappedUrl(url ?: "")).apply(getDefaultOptions().transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentWithPlaceholder(fragment: Fragment?, url: String?, view: ImageView?, placeholderId: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        // With -1, the raw url loads without headers or options. Otherwise R.color.color_f4f4f4 is
        // the placeholder and placeholderId is only the error image.
        if (placeholderId == -1) {
            if (fragment != null && view != null) {
                Glide.with(fragment).load(url).transition(requestBuilder).into(view)
            }
        } else {
            if (fragment != null && view != null) {
                Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(R.color.color_f4f4f4).error(placeholderId)).transition(requestBuilder).into(view)
            }
        }
    }

    fun loadFragmentUrl(fragment: Fragment?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            // Fragment load with the default images and the fade.
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions()).transition(requestBuilder).into(view)
        }
    }

    fun loadFrescoUrl(context: Context?, url: String?, view: SimpleDraweeView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Glide loads first. FrescoUrlListener is attached so that a failed Glide load hands
            // the raw url to a Fresco controller on the same view.
            Glide.with(context).load(buildGlideUrl(url ?: "")).listener(FrescoUrlListener(url, view)).apply(getDefaultOptions()).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlRoundedCorners(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Same request as loadUrlRadiusPlaceholder.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(RoundedCorners(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlBlurred(context: Context?, url: String?, view: ImageView?, radius1: Int, radius2: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Loads url without buildGlideUrl. OverlayTransform(radius2) runs first, then
            // GlideRoundTransform(radius1).
            Glide.with(context).load(url).apply(getDefaultOptions().transform(OverlayTransform(radius2), GlideRoundTransform(radius1))).transition(requestBuilder).into(view)
        }
    }

    fun loadResTransformed(context: Context?, resId: Int, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Rounds a resource with GlideRoundTransform(radius) and no fade.
            Glide.with(context).load(resId).apply(getDefaultOptions().transform(GlideRoundTransform(radius))).into(view)
        }
    }

    fun loadUrlTransformed(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentTransformed(fragment: Fragment?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlBlurTransformed(context: Context?, url: String, view: ImageView?, radius1: Int, radius2: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // radius2 is the placeholder and error drawable id, and radius1 is the
            // OverlayTransform argument. BlurTransform(25, 3) runs before OverlayTransform; the
            // cache settings are set on the builder directly, and no fade is added.
            Glide.with(context).load(buildGlideUrl(url)).placeholder(radius2).error(radius2).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions().transform(BlurTransform(25, 3), OverlayTransform(radius1))).into(view)
        }
    }

    fun loadUrlPlaceholderTransformed(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadFragmentPlaceholderTransformed(fragment: Fragment?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            Glide.with(fragment).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlDrawablePlaceholder(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Drawable) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Same as loadUrlPlaceholderTransformed but takes a Drawable, not an id, for
            // placeholder and error image.
            Glide.with(context).load(buildGlideUrl(url ?: "")).apply(getDefaultOptions().placeholder(placeholderId).error(placeholderId).transform(GlideRoundTransform(radius))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlWithBlur(context: Context?, url: String?, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // radius is the placeholder and error drawable id. RequestOptions.bitmapTransform
            // makes BlurTransform(25, 3) the only transform.
            Glide.with(context).load(buildGlideUrl(url ?: "")).placeholder(radius).error(radius).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(BlurTransform(25, 3))).transition(requestBuilder).into(view)
        }
    }

    fun loadUrlBlurRadius(context: Context?, url: String?, view: ImageView?, radius: Float, scale: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // Loads the raw url with BorderTransform(1, radius, scale) and no fade.
            Glide.with(context).load(url).apply(getDefaultOptions().transform(BorderTransform(1, radius, scale))).into(view)
        }
    }

    fun clearMemoryCache(context: Context) {
        if (isActivityDestroyed(context)) return // Check if the activity is still valid
        // Glide requires clearMemory to run on the main thread. A destroyed Activity context makes
        // this return without clearing anything.
        Glide.get(context).clearMemory()
    }

    private fun deleteFiles(path: String?, deleteSelf: Boolean) {
        // Deletes depth-first: each child is removed with deleteSelf true before the folder itself
        // is looked at. With deleteSelf false, the folder's contents go but the folder stays. Null
        // or empty paths do nothing, and any exception, including a null listing hitting the !!,
        // is printed and ends the walk.
        if (path.isNullOrEmpty()) return
        try {
            val file = File(path)
            if (file.isDirectory) {
                val children = file.listFiles()
                for (child in children!!) {
                    val childPath = child.absolutePath
                    deleteFiles(childPath, true)
                }
            }
            if (deleteSelf) {
                if (!file.isDirectory) {
                    file.delete()
                } else if (file.listFiles().isEmpty()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearCache(context: Context) {
        // Exceptions are printed and swallowed. On the main thread the clear runs on a new thread
        // and this returns at once, so a caller such as initImageCache moves on before the disk
        // cache is empty.
        try {
            // Glide only allows clearing the disk cache off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread { Glide.get(context).clearDiskCache() }.start()
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initImageCache(context: Context) {
        // Clears Glide's disk cache (possibly still running on another thread), then its memory
        // cache, then deletes the image_manager_disk_cache folder under externalCacheDir, the
        // default folder name Glide uses. It must be called on the main thread, because
        // clearMemory requires it and its exception is not caught here.
        clearCache(context)
        clearMemoryCache(context)
        deleteFiles(context.externalCacheDir.toString() + "/image_manager_disk_cache", true)
    }

    fun getFormattedCacheSize(context: Context): String? {
        return try {
            // Measures cacheDir/image_manager_disk_cache and formats the byte count; an exception
            // yields an empty string.
            val byteCount = getDirectorySize(File(context.cacheDir.toString() + "/image_manager_disk_cache")).toDouble()
            formatFileSize(byteCount)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getDirectorySize(directory: File): Long {
        // Adds up file lengths recursively, with each subfolder adding its own total. If listFiles
        // returns null, the !! throws, the exception is printed and the sum so far is returned, so
        // a missing or unreadable folder counts as 0.
        var totalSize: Long = 0
        try {
            val files = directory.listFiles()
            for (file in files!!) {
                totalSize += if (file.isDirectory) {
                    getDirectorySize(file)
                } else {
                    file.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalSize
    }

    private fun formatFileSize(size: Double): String {
        // Divides by 1024 step by step and stops at the first unit below 1, rounding half-up to
        // two decimals. Examples: 500.0 gives "500.0B" because the byte case prints the Double as
        // it is; 1536.0 gives 1.5 KB, shown as "1.50KB"; 3145728.0 gives "3.00MB".
        val kbSize = size / 1024.0
        if (kbSize < 1) {
            return "${size}B"
        }
        val mbSize = kbSize / 1024.0
        if (mbSize < 1) {
            // BigDecimal is built from the Double's string form, so rounding starts from the
            // printed decimal value and not from its binary fraction.
            return BigDecimal(kbSize.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB"
        }
        val gbSize = mbSize / 1024.0
        if (gbSize < 1) {
            return BigDecimal(mbSize.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB"
        }
        val tbSize = gbSize / 1024.0
        if (tbSize < 1) {
            return BigDecimal(gbSize.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(tbSize).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    fun loadUrlIntoBackground(context: Context?, url: String?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // ImageViewTarget places the image in the view's background. There is no fade, and the
            // url is not wrapped, so no Referer header is sent.
            Glide.with(context).load(url).apply(getDefaultOptions()).into(ImageViewTarget(view))
        }
    }

    fun loadDrawableTransformed(context: Context?, drawable: Drawable?, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // A Drawable model still runs through Glide's options, so CenterCrop and the fade
            // apply to it.
            Glide.with(context).load(drawable).apply(getDefaultOptions().transform(CenterCrop())).transition(requestBuilder).into(view)
        }
    }

    fun loadDrawablePlaceholder(context: Context?, drawable: Drawable, view: ImageView?) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(drawable).apply(getDefaultOptions().placeholder(R.drawable.icon_color_f4f4f4).error(R.drawable.icon_color_f4f4f4)).into(view)
        }
    }

    fun loadDrawableBlurred(context: Context?, drawable: Drawable, view: ImageView?, radius1: Int, radius2: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            // OverlayTransform(radius2) runs first, then GlideRoundTransform(radius1), on a
            // Drawable with no fade.
            Glide.with(context).load(drawable).apply(getDefaultOptions().transform(OverlayTransform(radius2), GlideRoundTransform(radius1))).into(view)
        }
    }

    fun loadDrawableRounded(context: Context?, drawable: Drawable, view: ImageView?, radius: Int) {
        if (isActivityDestroyed(context)) return
        if (context != null && view != null) {
            Glide.with(context).load(drawable).apply(getDefaultOptions().transform(GlideRoundTransform(radius))).into(view)
        }
    }

    fun loadFragmentDrawable(fragment: Fragment?, drawable: Drawable?, view: ImageView?) {
        if (isActivityDestroyed(fragment?.context)) return
        if (fragment != null && view != null) {
            // Circle-crops a Drawable through the Fragment's RequestManager, with the fade.
            Glide.with(fragment).load(drawable).apply(getDefaultOptions().transform(CenterCrop(), CircleCrop())).transition(requestBuilder).into(view)
        }
    }

    private fun getImageHeaders2(): Map<String, String?> {
        // The lambda in buildWrappedUrl calls this each time Glide reads the headers, so every
        // read gets a new map. Its content matches getRefererHeaders.
        val headers = HashMap<String, String?>()
        headers["Referer"] = "app.client.example"
        return headers
    }

    private fun buildGlideUrl(url: String?): GlideUrl? {
        // A null or empty url gives null. Otherwise the result is a GlideUrl whose headers come
        // from getRefererHeaders whenever they are read. Example: buildGlideUrl("") returns null,
        // so callers that pass url ?: "" also turn a null url into a null model.
        return if (!TextUtils.isEmpty(url)) GlideUrl(url) { getRefererHeaders() } else null
    }

    private fun getRefererHeaders(): Map<String?, String?> {
        val headers = HashMap<String?, String?>()
        headers["Referer"] = "app.client.example"
        return headers
    }

    // Only URLs on the listed image hosts get the Referer header
    private fun buildWrappedUrl(url: String?): Any? {
        if (!TextUtils.isEmpty(url)) {
            // Plain substring checks: a URL containing any of the four host strings anywhere, even
            // in its query, gets a GlideUrl with headers. Every other URL is returned as the plain
            // String.
            return if (url!!.contains("images-a.example")
                || url.contains("images-b.example")
                || url.contains("images-c.example")
                || url.contains("images-d.example")) {
                GlideUrl(url) { getImageHeaders2() }
            } else url
        }
        return null
    }

    /**
     * Both callbacks return false, so Glide still sets the error or result drawable on the target
     * as usual; this listener only adds the side effect of hiding layout.
     */
    private class LayoutHidingListener(private val layout: RelativeLayout?) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            layout?.let { it.visibility = View.GONE }
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    private class FrescoUrlListener(private val url: String?, private val view: SimpleDraweeView?) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            // On failure, builds a Fresco controller for the raw url with animations auto-playing
            // and sets it on the same view; this url carries no Referer header. The !! would throw
            // on a null view, which loadFrescoUrl already excludes.
            val controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(url).build()
            view!!.controller = controller
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    /**
     * Puts the image in the view's background, not its src. The no-arg CustomTarget requests
     * Target.SIZE_ORIGINAL, so the image is not scaled down to the view. onLoadCleared puts the
     * placeholder in the background in place of the cleared image.
     */
    private class ImageViewTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            imageView.background = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.background = placeholder
        }
    }

    private class SubsamplingTarget(private val subsamplingView: SubsamplingScaleImageView?, private val context: Context) : CustomTarget<File>() {
        /**
         * Once downloadOnly has the file, passes its absolute path to the view as an ImageSource
         * and clears the background to transparent. onLoadCleared does nothing, so a cleared
         * request leaves the last image on screen.
         */
        override fun onResourceReady(file: File, transition: Transition<in File>?) {
            val imageSource = ImageSource.uri(file.absolutePath)
            subsamplingView!!.setImage(imageSource)
            subsamplingView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private class SubsamplingFallbackTarget(private val subsamplingView: SubsamplingScaleImageView?, private val context: Context) : CustomTarget<File>() {
        /**
         * Same steps as SubsamplingTarget; loadLargeImage picks this class when the placeholder id
         * is not -1.
         */
        override fun onResourceReady(file: File, transition: Transition<in File>?) {
            val imageSource = ImageSource.uri(file.absolutePath)
            subsamplingView!!.setImage(imageSource)
            subsamplingView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    // ---------------------------------------------------------------------------------------------
    // 调用方使用的其它名字
    // ---------------------------------------------------------------------------------------------

    private fun modelOf(model: Any?): Any? = if (model is String) buildGlideUrl(model) else model

    /** 按给定选项把图片（地址、资源、文件、Drawable）加载到 view */
    private fun show(context: Context?, model: Any?, view: ImageView?, options: RequestOptions? = null) {
        // Returns early for a destroyed Activity, a null context or a null view. modelOf turns
        // Strings into GlideUrl with the Referer header, while ids, Files and Drawables pass
        // through unchanged. Null options leave Glide's defaults: no placeholder, error image or
        // fade.
        if (isActivityDestroyed(context) || context == null || view == null) return
        var request = Glide.with(context).load(modelOf(model))
        if (options != null) request = request.apply(options)
        request.into(view)
    }

    private fun showInFragment(fragment: Fragment?, model: Any?, view: ImageView?, options: RequestOptions? = null) {
        // Checks fragment.activity instead of isActivityDestroyed, so a fragment still attached to
        // an Activity that is being destroyed goes ahead.
        if (fragment == null || view == null || fragment.activity == null) return
        var request = Glide.with(fragment).load(modelOf(model))
        if (options != null) request = request.apply(options)
        request.into(view)
    }

    /**
     * Uses one id as both placeholder and error image.
     */
    private fun placeholder(res: Int): RequestOptions = RequestOptions().placeholder(res).error(res)

    /**
     * RoundedCorners needs a radius above 0, so 0 or less becomes 1; for example, rounded(0) gives
     * RoundedCorners(1). CenterCrop runs first.
     */
    private fun rounded(radius: Int): RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(if (radius > 0) radius else 1))

    /**
     * Only CircleCrop, without the CenterCrop step the older circle loaders add before it.
     */
    private fun circle(): RequestOptions = RequestOptions().transform(CircleCrop())

    // ---- 页面状态 ----

    @JvmStatic fun isContextInvalid(context: Context?): Boolean = isActivityDestroyed(context)
    /**
     * Like the line above, each of these returns isActivityDestroyed(context); only
     * isActivityValid negates it.
     */
    @JvmStatic fun isContextUnavailable(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isActivityDead(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isRestricted(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isActivityInvalid(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isDestroy(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isDestroyed(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isInvalidContext(context: Context?): Boolean = isActivityDestroyed(context)
    @JvmStatic fun isActivityValid(context: Context?): Boolean = !isActivityDestroyed(context)

    // ---- 网络、登录、会员 ----

    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = app.util3.NetworkUtils.isNetworkAvailable(context)
    /**
     * Each of these passes the same context to app.util3.NetworkUtils.isNetworkAvailable.
     */
    @JvmStatic fun isNetworkConnected(context: Context?): Boolean = app.util3.NetworkUtils.isNetworkAvailable(context)
    @JvmStatic fun isOnline(context: Context?): Boolean = app.util3.NetworkUtils.isNetworkAvailable(context)

    /** 当前用户是否为会员 */
    @JvmStatic fun isVip(context: Context?): Boolean = app.util3.SystemUserCache.loadCache()?.vipState == 1

    /** 未登录时打开登录页并返回 true */
    @JvmStatic fun isBlocked(context: Context?): Boolean = app.util3.SystemUserCache.requireLogin()

    // ---- 网络图片 ----

    @JvmStatic fun loadImage(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    /**
     * This overload and the aliases below all go through show and differ only in the
     * RequestOptions they pass.
     */
    @JvmStatic fun loadImage(context: Context?, url: String?, view: ImageView?, placeholderId: Int) = show(context, url, view, placeholder(placeholderId))
    @JvmStatic fun load(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    @JvmStatic fun load(context: Context?, url: String?, view: ImageView?, placeholderId: Int) = show(context, url, view, placeholder(placeholderId))
    @JvmStatic fun displayImage(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    @JvmStatic fun loadFrame(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    @JvmStatic fun loadImageSimple(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    /**
     * The only plain-url alias that uses getDefaultOptions, so it gets the default placeholder and
     * error image and ALL disk caching.
     */
    @JvmStatic fun loadImageDefault(context: Context?, url: String?, view: ImageView?) = show(context, url, view, getDefaultOptions())
    @JvmStatic fun loadImageNoPlaceholder(context: Context?, url: String?, view: ImageView?) = show(context, url, view)
    @JvmStatic fun loadImageCropped(context: Context?, url: String?, view: ImageView?) = show(context, url, view, RequestOptions().centerCrop())
    @JvmStatic fun loadImageCenterCrop(context: Context?, url: String?, view: ImageView?) = show(context, url, view, RequestOptions().centerCrop())
    @JvmStatic fun loadImageFitCenter(context: Context?, url: String?, view: ImageView?) = show(context, url, view, RequestOptions().fitCenter())
    /**
     * Skips both the memory cache and the disk cache, so every call fetches and decodes the image
     * again.
     */
    @JvmStatic fun loadImageWithoutCache(context: Context?, url: String?, view: ImageView?) =
        show(context, url, view, RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
    @JvmStatic fun loadImageWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholderId: Int) = show(context, url, view, placeholder(placeholderId))
    @JvmStatic fun loadWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholderId: Int) = show(context, url, view, placeholder(placeholderId))
    @JvmStatic fun loadImageWithError(context: Context?, url: String?, view: ImageView?, errorId: Int) = show(context, url, view, RequestOptions().error(errorId))
    @JvmStatic fun loadImageCenterCropWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, placeholder(placeholderId).centerCrop())
    /**
     * override fixes the decode size in pixels instead of using the view's measured size.
     */
    @JvmStatic fun loadImageSized(context: Context?, url: String?, view: ImageView?, width: Int, height: Int) = show(context, url, view, RequestOptions().override(width, height))
    @JvmStatic fun loadImageWithSize(context: Context?, url: String?, view: ImageView?, width: Int, height: Int) = show(context, url, view, RequestOptions().override(width, height))
    @JvmStatic fun loadImageCenterCropSized(context: Context?, url: String?, view: ImageView?, width: Int, height: Int) =
        show(context, url, view, RequestOptions().centerCrop().override(width, height))
    @JvmStatic fun loadImageWithRetry(context: Context?, url: String?, view: ImageView?, retryCount: Int) = show(context, url, view)
    @JvmStatic fun loadImageWithTint(context: Context?, url: String?, view: ImageView?, tintColor: Int) {
        show(context, url, view)
        // The color filter is set on the view at once, whether or not show started a load, and it
        // stays after the image arrives.
        view?.setColorFilter(tintColor)
    }

    // ---- 圆角、圆形 ----

    @JvmStatic fun loadImageRounded(context: Context?, url: String?, view: ImageView?, radius: Int) = show(context, url, view, rounded(radius))
    /**
     * Same rounded(radius) options as loadImageRounded: CenterCrop, then corners of at least 1
     * pixel.
     */
    @JvmStatic fun loadImageWithCorner(context: Context?, url: String?, view: ImageView?, radius: Int) = show(context, url, view, rounded(radius))
    @JvmStatic fun loadImageRoundedCorners(context: Context?, url: String?, view: ImageView?, radius: Int) = show(context, url, view, rounded(radius))
    @JvmStatic fun display(context: Context?, url: String?, view: ImageView?, radius: Int) = show(context, url, view, rounded(radius))
    @JvmStatic fun loadGameIcon(context: Context?, url: String?, view: ImageView?, radius: Int) = show(context, url, view, rounded(radius))
    /**
     * rounded(radius), with the id as both placeholder and error image; the next two aliases build
     * the same options.
     */
    @JvmStatic fun loadRoundedImage(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) =
        show(context, url, view, rounded(radius).placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun loadImageRoundedWithPlaceholder(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) =
        show(context, url, view, rounded(radius).placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun loadImageCenterCropWithRadius(context: Context?, url: String?, view: ImageView?, radius: Int, placeholderId: Int) =
        show(context, url, view, rounded(radius).placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun loadImageRoundedWithRatio(context: Context?, url: String?, view: ImageView?, ratio: Float, width: Float, radius: Int) {
        // Only runs when width and ratio are above 0 and the view already has layout params.
        if (view != null && width > 0 && ratio > 0) {
            view.layoutParams?.let {
                it.width = width.toInt()
                // Height is width / ratio, and both values are truncated; for example, width 300
                // and ratio 1.5 give 300 by 200. Assigning layoutParams back makes the view lay
                // out again.
                it.height = (width / ratio).toInt()
                view.layoutParams = it
            }
        }
        show(context, url, view, rounded(radius))
    }
    @JvmStatic fun loadImageBlurredWithRadius(context: Context?, url: String?, view: ImageView?, blurRadius: Float, strokeColor: Int) =
        loadFancyBlurredUrl(context, url, view, blurRadius, 1f, 255)
    /**
     * Uses circle() alone; the placeholder variants below add the same id for placeholder and
     * error image.
     */
    @JvmStatic fun loadCircleImage(context: Context?, url: String?, view: ImageView?) = show(context, url, view, circle())
    @JvmStatic fun loadCircleImageWithPlaceholder(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, circle().placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun displayCircleImage(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, circle().placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun loadAvatar(context: Context?, url: String?, view: ImageView?) =
        show(context, url, view, circle().placeholder(R.drawable.weidenglu_touxiang).error(R.drawable.weidenglu_touxiang))
    @JvmStatic fun loadAvatar(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, circle().placeholder(placeholderId).error(placeholderId))
    @JvmStatic fun loadHeadImage(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, circle().placeholder(placeholderId).error(placeholderId))
    /** placeholderId 为 -1 时不设占位图 */
    @JvmStatic fun displayHeadImage(context: Context?, url: String?, view: ImageView?, placeholderId: Int) =
        show(context, url, view, if (placeholderId == -1) circle() else circle().placeholder(placeholderId).error(placeholderId))

    // ---- 资源、文件、Drawable ----

    @JvmStatic fun loadResourceImage(context: Context?, resId: Int, view: ImageView?) = show(context, resId, view)
    /**
     * Resource ids pass through modelOf unchanged, so these loads carry no headers.
     */
    @JvmStatic fun loadResourceImageBasic(context: Context?, resId: Int, view: ImageView?) = show(context, resId, view)
    @JvmStatic fun loadResourceImageSimple(context: Context?, resId: Int, view: ImageView?) = show(context, resId, view)
    @JvmStatic fun loadResourceImageFit(context: Context?, resId: Int, view: ImageView?) = show(context, resId, view, RequestOptions().fitCenter())
    @JvmStatic fun loadResourceImageWithRadius(context: Context?, resId: Int, view: ImageView?, radius: Int) = show(context, resId, view, rounded(radius))
    @JvmStatic fun loadResourceImageWithPlaceholder(context: Context?, resId: Int, view: ImageView?, placeholderId: Int) = show(context, resId, view, placeholder(placeholderId))
    /**
     * A null file reaches Glide as a null model.
     */
    @JvmStatic fun loadFileImage(context: Context?, file: File?, view: ImageView?, placeholderId: Int) = show(context, file, view, placeholder(placeholderId))
    @JvmStatic fun loadDrawable(context: Context?, drawable: Drawable?, view: ImageView?) = show(context, drawable, view)
    @JvmStatic fun loadDrawableImage(context: Context?, drawable: Drawable?, view: ImageView?) = show(context, drawable, view)
    @JvmStatic fun loadDrawableWithRadius(context: Context?, drawable: Drawable?, view: ImageView?, radius: Int) = show(context, drawable, view, rounded(radius))
    @JvmStatic fun loadDrawableWithSize(context: Context?, drawable: Drawable?, view: ImageView?, width: Int, height: Int) =
        show(context, drawable, view, RequestOptions().override(width, height))
    /**
     * Same as loadFrescoUrl.
     */
    @JvmStatic fun loadDraweeImage(context: Context?, url: String?, view: SimpleDraweeView?) = loadFrescoUrl(context, url, view)
    /**
     * Returns resId unchanged.
     */
    @JvmStatic fun resolveResourceId(resId: Int): Int = resId

    // ---- Fragment 中加载 ----

    @JvmStatic fun loadFragmentImage(fragment: Fragment?, url: String?, view: ImageView?, placeholderId: Int) = showInFragment(fragment, url, view, placeholder(placeholderId))
    /**
     * The Fragment aliases use showInFragment, so they get no fade. The exception is
     * loadFragmentImageInLayout, which uses loadWithHideLayout and therefore fades in and hides
     * its layout on failure.
     */
    @JvmStatic fun loadFragmentImageSimple(fragment: Fragment?, url: String?, view: ImageView?) = showInFragment(fragment, url, view)
    @JvmStatic fun loadFragmentImageBasic(fragment: Fragment?, url: String?, view: ImageView?) = showInFragment(fragment, url, view)
    @JvmStatic fun loadFragmentImageWithError(fragment: Fragment?, url: String?, view: ImageView?, errorId: Int) = showInFragment(fragment, url, view, RequestOptions().error(errorId))
    @JvmStatic fun loadFragmentImageWithPlaceholder(fragment: Fragment?, url: String?, view: ImageView?, placeholderId: Int) = showInFragment(fragment, url, view, placeholder(placeholderId))
    @JvmStatic fun loadFragmentImageSized(fragment: Fragment?, url: String?, view: ImageView?, width: Int, height: Int) = showInFragment(fragment, url, view, RequestOptions().override(width, height))
    @JvmStatic fun loadFragmentImageWithSize(fragment: Fragment?, url: String?, view: ImageView?, width: Int, height: Int) = showInFragment(fragment, url, view, RequestOptions().override(width, height))
    @JvmStatic fun loadFragmentImageWithRadius(fragment: Fragment?, url: String?, view: ImageView?, radius: Int) = showInFragment(fragment, url, view, rounded(radius))
    @JvmStatic fun loadFragmentImageInLayout(fragment: Fragment?, url: String?, view: ImageView?, layout: RelativeLayout?) = loadWithHideLayout(fragment, url, view, layout)

    // ---- 请求控制 ----

    @JvmStatic fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()
    /**
     * Both calls act on the RequestManager that Glide.with returns for this context, so resume
     * with a context that resolves to the same manager as the one that was paused.
     */
    @JvmStatic fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()

    /** 带边框的圆角背景 */
    @JvmStatic fun createBorderedDrawable(context: Context?, color: Int, radius: Int): Drawable? =
        ImageLoader2.createBorderedDrawable(context, color, radius)
}
