package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Drag-to-sort for an adapter's rows, handed on to the adapter library's draggable module: while
 * sorting is on, a long press on a row starts the drag and the adapter's data follows the moves.
 */
class AdapterHelper(adapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(adapter) {

    /** Whether the rows can be dragged into a new order. */
    var isRecyclerviewCanSort: Boolean
        get() = isDragEnabled
        set(value) {
            isDragEnabled = value
        }

    fun attach(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
    }

    /**
     * Rows have no drag handle: the touch helper's own long press starts the drag, so a new holder
     * needs no listener of its own.
     */
    fun onHolderCreated(holder: BaseViewHolder) {
        holder.itemView.isLongClickable = isDragEnabled
    }
}
