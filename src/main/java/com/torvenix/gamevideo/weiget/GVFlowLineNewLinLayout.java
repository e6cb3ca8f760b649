package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.util.AttributeSet;

import com.torvenix.pellanix.basecommons.weight.FlowLineLayout;

/** The game-video search page's word lines (history and hot words), laid out as the tag lines. */
public class GVFlowLineNewLinLayout extends FlowLineLayout {

    public GVFlowLineNewLinLayout(Context context) {
        super(context);
    }

    public GVFlowLineNewLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
