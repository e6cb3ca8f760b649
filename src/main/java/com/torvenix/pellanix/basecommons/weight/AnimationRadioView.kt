package com.torvenix.pellanix.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * 底部标签图标：静态图标，或由 setAnimation 加载的 Lottie 动画（assets 中的 json）
 */
class AnimationRadioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr)
