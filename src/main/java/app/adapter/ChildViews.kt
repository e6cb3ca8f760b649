package app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

/**
 * Fills a container with a given number of child views of one class (tag labels): the views it
 * already holds are reused, missing ones are made (with a plain shape background to be tinted),
 * extra ones removed. Each view is handed to the binder with its index and selected state.
 */
class ChildViews {

    fun addChildViews(
        context: Context,
        container: ViewGroup?,
        count: Int,
        viewClassName: String,
        bind: (View?, Int, Boolean) -> Unit
    ) {
        container ?: return
        while (container.childCount > count) {
            container.removeViewAt(container.childCount - 1)
        }
        for (index in 0 until count) {
            val view = container.getChildAt(index) ?: newView(context, viewClassName).also { container.addView(it) }
            bind(view, index, view.isSelected)
        }
    }

    private fun newView(context: Context, viewClassName: String): View {
        val view = Class.forName(viewClassName).getConstructor(Context::class.java).newInstance(context) as View
        view.background = GradientDrawable()
        return view
    }
}
