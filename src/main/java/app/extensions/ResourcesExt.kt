/*
 * Helpers that resolve Android resources (integers, strings, string arrays, colors, dimensions,
 * drawables) from a Context, View, Fragment or ViewHolder. The Fragment variants use
 * requireContext, and the ViewHolder variants use itemView. Each chain ends at a Context lookup.
 * The top-level helpers instead use the application instance from BaseApplication. The file also
 * has tolerant number formatters that return their input unchanged when it does not parse.
 */
package app.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torvenix.pellanix.basecommons.base.BaseApplication
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Reads the application instance on every access. Inside View extensions, the view's own context
 * member takes precedence over this property.
 */
private val context: Context
    get() = BaseApplication.getAppInstance()

// region: Integer
fun Context.getInteger(@IntegerRes id: Int): Int = resources.getInteger(id)

/**
 * Resolves against the view's own context, so activity-specific configuration applies.
 */
fun View.getInteger(@IntegerRes id: Int): Int = context.getInteger(id)

fun Fragment.getInteger(@IntegerRes id: Int): Int = requireContext().getInteger(id)

fun RecyclerView.getInteger(@IntegerRes id: Int): Int = context.getInteger(id)
// endregion


// region: GENERAL
val appResources: Resources
    get() {
        // Application-level resources, which carry no activity theme or overrides.
        return context.resources
    }

/**
 * Inflates with the application context's inflater, so the views are themed by the application
 * rather than by any activity. When root is given but attachToRoot is false, root only supplies
 * layout params.
 */
fun inflateLayout(@LayoutRes resource: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    return inflater.inflate(resource, root, attachToRoot)
}


fun Context.getLayoutInflater(): LayoutInflater {
    return getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
}

/**
 * Multiplies a decimal string by 100 and drops trailing zeros. For example, "0.125" gives "12.5%"
 * and "0.5" gives "50%". Input that BigDecimal cannot parse, such as "", is returned as is without
 * a percent sign.
 */
fun String.formatPercent(): String {
    return runCatching {
        BigDecimal(this).multiply(BigDecimal("100")).stripTrailingZeros().toPlainString() + "%"
    }.getOrDefault(this)
}

fun String.formatDecimal(): String {
    return runCatching {
        val df = DecimalFormat()
        df.applyPattern(",###.########")
        df.format(toDouble())
    }.getOrDefault(this)

}

/**
 * The caller must pass an actual FragmentActivity; any other Context, including a wrapper around
 * one, throws ClassCastException.
 */
fun Context.asFragmentActivity(): FragmentActivity {
    return this as FragmentActivity
}
// endregion


// region: String
fun Context.getString(@StringRes id: Int): String = resources.getString(id)

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun Fragment.getString(@StringRes id: Int): String = requireContext().getString(id)

/**
 * Delegates to the item view, so the result reflects the context the holder's view was inflated
 * with.
 */
fun ViewHolder.getString(@StringRes id: Int): String = itemView.getString(id)
// endregion


// region: String[] (Array)
fun Context.getStringArray(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

fun View.getStringArray(@ArrayRes id: Int): Array<String> = context.getStringArray(id)

fun Fragment.getStringArray(@ArrayRes id: Int): Array<String> = requireContext().getStringArray(id)

fun ViewHolder.getStringArray(@ArrayRes id: Int): Array<String> = itemView.getStringArray(id)
// endregion


// region: ColorInt
@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Goes through ContextCompat, so the color resolves against the context's theme on all API levels.
 */
@ColorInt
fun View.getColor(@ColorRes id: Int): Int = context.getColorCompat(id)

@ColorInt
fun Fragment.getColor(@ColorRes id: Int): Int = requireContext().getColorCompat(id)

@ColorInt
fun ViewHolder.getColor(@ColorRes id: Int): Int = itemView.getColor(id)

// endregion


// region: Dimension Pixel Size
@Dimension
fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

@Dimension
fun View.getDimensionPixelSize(@DimenRes id: Int): Int = context.getDimensionPixelSize(id)

@Dimension
fun Fragment.getDimensionPixelSize(@DimenRes id: Int): Int = requireContext().getDimensionPixelSize(id)

@Dimension
fun ViewHolder.getDimensionPixelSize(@DimenRes id: Int): Int = itemView.getDimensionPixelSize(id)
// endregion


// region: Drawable
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.getDrawable(@DrawableRes id: Int): Drawable? = context.getDrawableCompat(id)

fun Fragment.getDrawable(@DrawableRes id: Int): Drawable? = requireContext().getDrawableCompat(id)

fun ViewHolder.getDrawable(@DrawableRes id: Int): Drawable? = itemView.getDrawable(id)
// endregion
