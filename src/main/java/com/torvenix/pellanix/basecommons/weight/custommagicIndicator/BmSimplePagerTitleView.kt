package com.torvenix.pellanix.basecommons.weight.custommagicIndicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The home tabs' title view (a MagicIndicator simple title); the home screen recolors these when
 * its header turns dark or light.
 */
class BmSimplePagerTitleView(context: Context) : SimplePagerTitleView(context)
