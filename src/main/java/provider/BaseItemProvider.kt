package provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.view.inflate2
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * Subclasses must assign context before any bind or guide call runs, since reading the lateinit
 * property earlier throws.
 */
abstract class BaseItemProvider<T> {
    lateinit var context: Context
    /**
     * Held weakly so a provider does not keep its adapter alive, which means getAdapter can return
     * null.
     */
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * @return the layout id used by this provider's ViewHolder
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * @return the ViewHolder type handled by this provider
     */
    abstract fun getItemViewType(): Int

    /**
     * override this methods to connect your [ViewHolder] with your data
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * When item use partial refresh, this method will execute
     * @param helper A fully initialized helper.
     * @param item The item that needs to be displayed.
     * @param payloads payloads
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {

    }

    /**
     * You can override this to change the ViewHolder's initialization logic
     *
     * @param parent   The ViewGroup into which the new View will be added
     * after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return The created ViewHolder.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates getLayoutId(), so one provider always creates holders from the same layout
        // whatever viewType is passed.
        return BaseViewHolder(parent.inflate2(getLayoutId()))
    }

    /**
     * When the item in recyclerView been click, this method will execute
     * @param helper A fully initialized helper.
     * @param view The view that be clicked.
     * @param data The data of this item.
     * @param position The position of this item.
     */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * Called when a view created by this adapter has been attached to a window.
     */
    open fun onViewAttached(holder: BaseViewHolder) {

    }


    /**
     * Called when a view created by this adapter has been detached from its window.
     */
    open fun onViewDetached(holder: BaseViewHolder) {

    }


    /**
     * Called when a view created by this adapter has been recycled.
     */
    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {

    }

    /**
     * When the item in recyclerView been longClick, this method will execute
     * @param helper A fully initialized helper.
     * @param view The view that be longClicked.
     * @param data The data of this item.
     * @param position The position of this item.
     * @return true if the callback consumed the long click, false otherwise.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        // Returning false by default leaves the long click unconsumed.
        return false
    }

    /**
     * When the childView of item in recyclerView been click, this method will execute
     * @param helper A fully initialized helper.
     * @param view The view that be clicked.
     * @param data The data of this item.
     * @param position The position of this item.
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {

    }

    /**
     * You can override this method to listen item's childView longClick event
     * @param helper A fully initialized helper.
     * @param view The view that be longClicked.
     * @param data The data of this item.
     * @param position The position of this item.
     * @return true if the callback consumed the long click, false otherwise
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    /**
     * add click ids
     * @param ids The view ids that be clicked.
     */
    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        // Ids are appended without a duplicate check, so an id added twice is listed twice.
        for (viewId in ids) {
            childIdList.add(viewId)
        }
    }

    /**
     * add long click ids
     * @param ids The view ids that be longClicked.
     */
    fun addChildLongClickViewIds(@IdRes vararg ids: Int) {
        // Long-click ids are stored in clickIdList, which is the list getChildLongClickViewIds
        // returns.
        for (viewId in ids) {
            clickIdList.add(viewId)
        }
    }

    /**
     * Returns null before setAdapter is called or once the adapter has been garbage collected.
     */
    fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect this provider.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return getChildIdList()
    }

    fun getChildLongClickViewIds(): ArrayList<Int> {
        return getClickIdList()
    }

    /**
     * Created on first access without synchronization, so these lists should only be touched from
     * one thread.
     */
    private val childIdList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }
    private val clickIdList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<Int>()
    }
    @JvmName("childIds")
    private fun getChildIdList(): ArrayList<Int> {
        return childIdList
    }
    @JvmName("clickIds")
    private fun getClickIdList(): ArrayList<Int> {
        return clickIdList
    }
}
