package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet

/**
 * The tag lines of the newer pages; lays tags out as [FlowLineLayout] does, two lines at most
 * until [setNoMaxLines].
 */
class FlowLineNewLinLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FlowLineLayout(context, attrs) {

    init {
        maxLines = 2
    }
}
