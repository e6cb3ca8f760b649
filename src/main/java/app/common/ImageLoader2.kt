/*
 * Puts the app's image loading behind one Kotlin object. Almost every method hands its arguments
 * unchanged to the ImageLoader method of the same or a similar name, so loading, caching and
 * transforms are decided there. A few methods add a step of their own: loadDrawable and its radius
 * and size variants drop a null drawable, pauseRequests and resumeRequests drop a null context,
 * and loadImageBlurred widens its radius and fixes the stroke color. The shape factories build
 * backgrounds with DrawableCreator.Builder and do not use ImageLoader at all. The object keeps no
 * state, so its methods need no call order.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.DpConverter
import com.facebook.drawee.view.SimpleDraweeView
import com.torvenix.pellanix.basecommons.R
import com.noober.background.drawable.DrawableCreator
import java.io.File

/**
 * 简洁图片加载工具类
 * 提供一系列便捷的图片加载方法
 */
object ImageLoader2 {

    // ===== 基础加载方法 =====

    /**
     * 加载普通图片
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // This method is marked @JvmStatic, as are loadCircleImage, loadImageRounded,
        // loadResourceImage and loadImageCropped, so Java code can call these five on ImageLoader2
        // directly; every other method needs ImageLoader2.INSTANCE from Java.
        ImageLoader.loadImage(context, url, imageView)
    }

    /**
     * 加载圆形图片
     */
    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadCircleImage(context, url, imageView)
    }

    /**
     * 加载圆角图片
     */
    @JvmStatic
    fun loadImageRounded(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        // The radius is forwarded as given, so whether it is read as dp or pixels is settled
        // inside ImageLoader.loadImageRounded.
        ImageLoader.loadImageRounded(context, url, imageView, radius)
    }

    /**
     * 加载圆角带占位图的图片
     */
    fun loadImageWithSizes(context: Context?, url: String?, target: ImageView?, cornerRadius: Int, placeholderResId: Int) {
        // The target is ImageLoader.loadUrlRadiusPlaceholder, whose name differs from this one;
        // the corner radius still comes before the placeholder resource.
        ImageLoader.loadUrlRadiusPlaceholder(context, url, target, cornerRadius, placeholderResId)
    }

    // ===== 带占位符的加载方法 =====

    /**
     * 加载带占位图的图片
     */
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadImageWithPlaceholder(context, url, imageView, placeholderRes)
    }

    // ===== 资源加载方法 =====

    /**
     * 加载资源图片
     */
    @JvmStatic
    fun loadResourceImage(context: Context?, resourceId: Int, imageView: ImageView?) {
        ImageLoader.loadResourceImage(context, resourceId, imageView)
    }

    /**
     * 加载中心裁剪的图片
     */
    @JvmStatic
    fun loadImageCropped(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageCropped(context, url, imageView)
    }

    /**
     * 在Fragment中加载图片（带布局控制）
     */
    fun loadFragmentImageInLayout(fragment: Fragment?, url: String?, imageView: ImageView?, layout: RelativeLayout?) {
        // The RelativeLayout is only passed along; nothing in this method reads or changes it.
        ImageLoader.loadFragmentImageInLayout(fragment, url, imageView, layout)
    }

    /**
     * 加载Fresco图片
     */
    fun loadDraweeImage(context: Context?, url: String?, simpleDraweeView: SimpleDraweeView?) {
        ImageLoader.loadDraweeImage(context, url, simpleDraweeView)
    }

    /**
     * 加载指定尺寸的图片
     */
    fun loadImageSized(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        // loadImageSized, loadImageWithSize and loadImageCenterCropSized take the same width and
        // height but each reaches its own ImageLoader method, so their results may differ.
        ImageLoader.loadImageSized(context, url, imageView, width, height)
    }

    /**
     * 加载图片（使用默认选项）
     */
    fun loadImageDefault(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageDefault(context, url, imageView)
    }

    /**
     * 加载Drawable资源
     */
    fun loadDrawable(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        // When the drawable is null, the method returns without calling ImageLoader, and the
        // ImageView keeps whatever it already showed.
        if (drawable != null) {
            ImageLoader.loadDrawable(context, drawable, imageView)
        }
    }

    /**
     * 加载带圆角效果的Drawable
     */
    fun loadDrawableWithRadius(context: Context?, drawable: Drawable?, imageView: ImageView?, radius: Int) {
        // Uses the same null guard as loadDrawable; the radius goes on unchanged.
        if (drawable != null) {
            ImageLoader.loadDrawableWithRadius(context, drawable, imageView, radius)
        }
    }

    /**
     * 加载指定尺寸的Drawable
     */
    fun loadDrawableWithSize(context: Context?, drawable: Drawable?, imageView: ImageView?, width: Int, height: Int) {
        // Uses the same null guard as loadDrawable, with width and height forwarded in that order.
        if (drawable != null) {
            ImageLoader.loadDrawableWithSize(context, drawable, imageView, width, height)
        }
    }

    /**
     * 加载指定尺寸的网络图片
     */
    fun loadImageWithSize(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        ImageLoader.loadImageWithSize(context, url, imageView, width, height)
    }

    /**
     * 加载资源图片（基础版本）
     */
    fun loadResourceImageBasic(context: Context?, resourceId: Int, imageView: ImageView?) {
        // loadResourceImage, loadResourceImageBasic, loadResourceImageSimple and
        // loadResourceImageFit all take an id and a view but call four different ImageLoader
        // methods.
        ImageLoader.loadResourceImageBasic(context, resourceId, imageView)
    }

    /**
     * 加载带圆角的资源图片
     */
    fun loadResourceImageWithRadius(context: Context?, resourceId: Int, imageView: ImageView?, radius: Int) {
        ImageLoader.loadResourceImageWithRadius(context, resourceId, imageView, radius)
    }

    /**
     * loadImage, loadImageDefault, loadImageSimple and loadImageNoPlaceholder share one signature
     * yet reach separate ImageLoader methods.
     */
    fun loadImageSimple(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageSimple(context, url, imageView)
    }

    // ===== Fragment加载方法 =====

    /**
     * 在Fragment中加载普通图片
     */
    fun loadFragmentImage(fragment: Fragment?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadFragmentImage(fragment, url, imageView, placeholderRes)
    }

    /**
     * 在Fragment中加载指定尺寸的图片
     */
    fun loadFragmentImageSized(fragment: Fragment?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        // loadFragmentImageSized and loadFragmentImageWithSize take identical arguments but
        // forward to two different ImageLoader methods.
        ImageLoader.loadFragmentImageSized(fragment, url, imageView, width, height)
    }

    /**
     * 在Fragment中加载带圆角的图片
     */
    fun loadFragmentImageWithRadius(fragment: Fragment?, url: String?, imageView: ImageView?, radius: Int) {
        ImageLoader.loadFragmentImageWithRadius(fragment, url, imageView, radius)
    }

    /**
     * 在Fragment中加载指定尺寸的图片
     */
    fun loadFragmentImageWithSize(fragment: Fragment?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        ImageLoader.loadFragmentImageWithSize(fragment, url, imageView, width, height)
    }

    // ===== 工具方法 =====

    /**
     * 获取资源ID
     */
    fun resolveResourceId(resourceId: Int): Int {
        // Returns ImageLoader's answer as is, with no check added here.
        return ImageLoader.resolveResourceId(resourceId)
    }

    // ===== 便捷方法 =====

    /**
     * DrawableCreator实用方法
     */
    fun createRoundedDrawable(context: Context?, color: Int): Drawable {
        // With a context, the corner radius is the R.dimen.dp8 dimension read in pixels. When
        // context is null, the safe call yields null, and the elvis falls back to
        // DpConverter.dpToPx with that same null context and 8 dp. Fill and outline share one
        // color, and no stroke width is set.
        return DrawableCreator.Builder()
            .setCornersRadius(context?.resources?.getDimension(R.dimen.dp8) ?: DpConverter.dpToPx(context, 8).toFloat())
            .setSolidColor(color)
            .setStrokeColor(color)
            .build()
    }

    /**
     * Fill and outline both use color, and no stroke width is set. radius is in dp: for example,
     * 12 becomes dpToPx(context, 12) as a Float corner radius.
     */
    fun createBorderedDrawable(context: Context?, color: Int, radius: Int): Drawable? {
        return DrawableCreator.Builder()
            .setCornersRadius(DpConverter.dpToPx(context, radius).toFloat())
            .setSolidColor(color)
            .setStrokeColor(color)
            .build()
    }

    /**
     * Only the outline takes strokeColor. The fill comes from the color resource color_FFFFFF, and
     * the outline width is 1.0 dp, passed as a Double. Context must be non-null because
     * ContextCompat.getColor needs it.
     */
    fun createStrokedDrawable(context: Context, strokeColor: Int, radius: Int): Drawable? {
        return DrawableCreator.Builder()
            .setCornersRadius(DpConverter.dpToPx(context, radius).toFloat())
            .setSolidColor(ContextCompat.getColor(context,R.color.color_FFFFFF))
            .setStrokeColor(strokeColor)
            .setStrokeWidth(DpConverter.dpToPx(context, 1.0).toFloat())
            .build()
    }

    /**
     * This is only another name for createStrokedDrawable, with the same arguments and result.
     */
    fun createBorderDrawable(context: Context, strokeColor: Int, radius: Int): Drawable? =
        createStrokedDrawable(context, strokeColor, radius)

    // ===== 管理方法 =====

    /**
     * 暂停图片请求
     */
    fun pauseRequests(context: Context?) {
        // A null context makes this a no-op, so nothing is paused.
        context?.let {
            ImageLoader.pauseRequests(it)
        }
    }

    /**
     * 恢复图片请求
     */
    fun resumeRequests(context: Context?) {
        // A null context skips the resume the same way, so requests paused earlier for that
        // context stay with ImageLoader's state.
        context?.let {
            ImageLoader.resumeRequests(it)
        }
    }

    /**
     * 加载图片并设置圆角
     */
    fun loadImageWithCorner(context: Context?, url: String?, imageView: ImageView?, radius: Int) {
        ImageLoader.loadImageWithCorner(context, url, imageView, radius)
    }

    /**
     * 加载图片并设置重试机制
     */
    fun loadImageWithRetry(context: Context?, url: String?, imageView: ImageView?, retryCount: Int) {
        ImageLoader.loadImageWithRetry(context, url, imageView, retryCount)
    }

    /**
     * 加载Drawable图片
     */
    fun loadDrawableImage(context: Context?, drawable: Drawable?, imageView: ImageView?) {
        // Unlike loadDrawable, this method does not filter a null drawable; it passes it to
        // ImageLoader.loadDrawableImage as is.
        ImageLoader.loadDrawableImage(context, drawable, imageView)
    }


    /**
     * 加载资源图片
     */
    fun loadResourceImageSimple(context: Context?, resourceId: Int, imageView: ImageView?) {
        ImageLoader.loadResourceImageSimple(context, resourceId, imageView)
    }


    /**
     * 加载图片（无占位符版本）
     */
    fun loadImageNoPlaceholder(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageNoPlaceholder(context, url, imageView)
    }


    /**
     * 加载图片并设置错误占位符
     */
    fun loadImageWithError(context: Context?, url: String?, imageView: ImageView?, errorRes: Int) {
        ImageLoader.loadImageWithError(context, url, imageView, errorRes)
    }


    /**
     * 在Fragment中加载图片
     */
    fun loadFragmentImageSimple(fragment: Fragment?, url: String?, imageView: ImageView?) {
        ImageLoader.loadFragmentImageSimple(fragment, url, imageView)
    }

    /**
     * 加载头像
     */
    fun loadAvatar(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadAvatar(context, url, imageView)
    }

    /**
     * 加载模糊图片
     */
    fun loadImageBlurred(context: Context?, url: String?, imageView: ImageView?, blurRadius: Int) {
        // The Int radius is widened to Float and the stroke color is fixed at 0. For example,
        // blurRadius 25 arrives as 25.0f with strokeColor 0.
        ImageLoader.loadImageBlurredWithRadius(context, url, imageView, blurRadius.toFloat(), 0)
    }

    /**
     * 加载模糊图片
     */
    fun loadImageBlurredWithRadius(context: Context?, url: String?, imageView: ImageView?, blurRadius: Float, strokeColor: Int) {
        ImageLoader.loadImageBlurredWithRadius(context, url, imageView, blurRadius, strokeColor)
    }


    /**
     * 加载并设置圆角
     */
    fun loadImageRoundedWithRatio(context: Context?, url: String?, imageView: ImageView?, ratio: Float, width: Float, radius: Int) {
        ImageLoader.loadImageRoundedWithRatio(context, url, imageView, ratio, width, radius)
    }


    /**
     * 加载图片并设置Tint颜色
     */
    fun loadImageWithTint(context: Context?, url: String?, imageView: ImageView?, tintColor: Int) {
        ImageLoader.loadImageWithTint(context, url, imageView, tintColor)
    }


    /**
     * 加载图片（无缓存）
     */
    fun loadImageWithoutCache(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageWithoutCache(context, url, imageView)
    }


    /**
     * 加载图片并设置中心裁剪
     */
    fun loadImageCenterCrop(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageCenterCrop(context, url, imageView)
    }


    /**
     * 加载图片并设置fitCenter
     */
    fun loadResourceImageFit(context: Context?, resourceId: Int, imageView: ImageView?) {
        ImageLoader.loadResourceImageFit(context, resourceId, imageView)
    }


    /**
     * 加载文件图片
     */
    fun loadFileImage(context: Context?, file: File?, imageView: ImageView?, placeholder: Int) {
        // A null file is not filtered here, and the placeholder id goes along with it.
        ImageLoader.loadFileImage(context, file, imageView, placeholder)
    }

    fun loadFragmentImageBasic(fragment: Fragment?, url: String?, imageView: ImageView?) {
        ImageLoader.loadFragmentImageBasic(fragment, url, imageView)
    }

    /**
     * The error resource is forwarded unchanged, matching loadImageWithError but for a Fragment.
     */
    fun loadFragmentImageWithError(fragment: Fragment?, url: String?, imageView: ImageView?, errorRes: Int) {
        ImageLoader.loadFragmentImageWithError(fragment, url, imageView, errorRes)
    }

    fun loadImageRoundedWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, radius: Int, placeholderRes: Int) {
        ImageLoader.loadImageRoundedWithPlaceholder(context, url, imageView, radius, placeholderRes)
    }

    fun loadImageCenterCropSized(context: Context?, url: String?, imageView: ImageView?, width: Int, height: Int) {
        ImageLoader.loadImageCenterCropSized(context, url, imageView, width, height)
    }

    fun loadCircleImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadCircleImageWithPlaceholder(context, url, imageView, placeholderRes)
    }

    fun loadResourceImageWithPlaceholder(context: Context?, resourceId: Int, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadResourceImageWithPlaceholder(context, resourceId, imageView, placeholderRes)
    }

    fun loadImageCenterCropWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadImageCenterCropWithPlaceholder(context, url, imageView, placeholderRes)
    }

    /**
     * The radius comes before placeholderRes, the same order used by
     * loadImageRoundedWithPlaceholder.
     */
    fun loadImageCenterCropWithRadius(context: Context?, url: String?, imageView: ImageView?, radius: Int, placeholderRes: Int) {
        ImageLoader.loadImageCenterCropWithRadius(context, url, imageView, radius, placeholderRes)
    }

    /**
     * A null drawable is forwarded as is, unlike the guarded Context-based drawable loaders.
     */
    fun loadFragmentDrawable(fragment: Fragment?, drawable: Drawable?, imageView: ImageView?) {
        ImageLoader.loadFragmentDrawable(fragment, drawable, imageView)
    }

    fun loadFragmentImageWithPlaceholder(fragment: Fragment?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        ImageLoader.loadFragmentImageWithPlaceholder(fragment, url, imageView, placeholderRes)
    }

    /**
     * This loads from a URL, while loadResourceImageFit loads from a resource id; each calls its
     * own ImageLoader method.
     */
    fun loadImageFitCenter(context: Context?, url: String?, imageView: ImageView?) {
        ImageLoader.loadImageFitCenter(context, url, imageView)
    }


}
