/*
 * A SmartRefreshLayout header that inflates a layout holding a Lottie view and drives its playback
 * from refresh states. Playback starts on PullDownToRefresh and is canceled when the pull is
 * canceled or the refresh finishes.
 */
package com.torvenix.pellanix.basecommons.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.torvenix.pellanix.basecommons.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smartrefresh.layout.internal.InternalAbstract

class LottieHeader : InternalAbstract{
    constructor(context : Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context : Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }
    /**
     * Kotlin runs property initializers before secondary constructor bodies, so this null is
     * assigned before initView and cannot overwrite its result.
     */
    private var lottieView: LottieAnimationView? = null

    /**
     * Other states, such as ReleaseToRefresh and Refreshing, leave playback unchanged, so the
     * animation keeps running until RefreshFinish.
     */
    override fun onStateChanged(refreshLayout: RefreshEvent, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownCanceled -> lottieView?.cancelAnimation()
            RefreshState.PullDownToRefresh -> lottieView?.playAnimation()
            RefreshState.RefreshFinish -> lottieView?.cancelAnimation()
            else -> {
            }
        }
    }

    fun initView(){
         val layoutInflater = LayoutInflater.from(context).inflate(R.layout.header_lottie, this)
         lottieView = layoutInflater?.findViewById(R.id.lottie_view)
    }
}
