package com.torvenix.pellanix.appcenter.vm.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.pellanix.appcenter.R

/**
 * A grid of tags, three a row, that folds: folded it shows the first [foldedRows] rows and an
 * "expand" row under them; unfolded it shows every tag (the caller adds its own "put away" tag to
 * fold it again through [collapse]). Empty names are blank cells.
 */
class ExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Called with the tapped cell and its position in the data. */
    fun interface OnItemClickListener {
        fun onItemClick(parent: ExpandView, view: View, position: Int)
    }

    private val data = mutableListOf<String>()
    private var listener: OnItemClickListener? = null
    private var expanded = false
    var foldedRows = 4

    init {
        orientation = VERTICAL
    }

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        expanded = false
        render()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun expand() {
        expanded = true
        render()
    }

    fun collapse() {
        expanded = false
        render()
    }

    fun isExpanded(): Boolean = expanded

    private fun render() {
        removeAllViews()
        val rows = (data.size + COLUMNS - 1) / COLUMNS
        val foldable = rows > foldedRows
        val shownRows = if (foldable && !expanded) foldedRows else rows
        for (row in 0 until shownRows) {
            val line = LinearLayout(context).apply { orientation = HORIZONTAL }
            for (column in 0 until COLUMNS) {
                val position = row * COLUMNS + column
                line.addView(createCell(data.getOrNull(position) ?: "", position), LayoutParams(0, cellHeight(), 1f))
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        if (foldable && !expanded) {
            val more = TextView(context).apply {
                text = context.getString(R.string.expand_more)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                setOnClickListener { expand() }
            }
            addView(more, LayoutParams(LayoutParams.MATCH_PARENT, cellHeight()))
        }
    }

    private fun createCell(name: String, position: Int): TextView = TextView(context).apply {
        text = name
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        if (name.isNotEmpty()) {
            setOnClickListener { listener?.onItemClick(this@ExpandView, it, position) }
        }
    }

    private fun cellHeight(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()

    private companion object {
        const val COLUMNS = 3
    }
}
