package pb

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's short name for BRVAH's BaseItemProvider, with the members under the names the providers
 * override: [i] the item view type, [j] the layout, [c] binds an item, [d] binds a payload update,
 * [n] handles a click on the item. A provider may override the library's names instead.
 * [c] takes a nullable item: the adapters hand a null row to the home feed's placeholder and the
 * community's empty item, which is why those two stay on this class (a Kotlin override of the
 * library's convert with a non-null item would throw on it).
 */
abstract class a_2<T> : BaseItemProvider<T>() {
    open fun i(): Int = throw IllegalStateException("${javaClass.name} declares no item view type")

    open fun j(): Int = throw IllegalStateException("${javaClass.name} declares no layout")

    open fun c(helper: BaseViewHolder, item: T?) {}

    open fun d(helper: BaseViewHolder, item: T?, payloads: List<Any>) {}

    open fun n(helper: BaseViewHolder, view: View, data: T?, position: Int) {}

    override val itemViewType: Int
        get() = i()

    override val layoutId: Int
        get() = j()

    override fun convert(helper: BaseViewHolder, item: T) = c(helper, item)

    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) = d(helper, item, payloads)

    override fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) =
        n(helper, view, data, position)
}
