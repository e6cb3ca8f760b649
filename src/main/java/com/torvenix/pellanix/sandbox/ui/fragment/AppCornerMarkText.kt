package com.torvenix.pellanix.sandbox.ui.fragment

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity

/**
 * 角标上报时的文字：角标图片地址
 */
internal fun AppCornerMarkEntity.AppCornerMarkText(): CharSequence = CornerMarkUrlMapper(this)
