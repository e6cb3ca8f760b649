/*
 * Forwards a ViewPager2's page-change callbacks to a MagicIndicator, so the indicator follows
 * swipes and page selection. A null pager registers nothing. A null indicator leaves a registered
 * callback that does nothing.
 */
package com.torvenix.pellanix.basecommons.utils

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * @Description 绑定MagicIndicator与ViewPager2
 */
object ViewPager2Helper {

    /**
     * 绑定方法
     * @param magicIndicator
     * @param pager
     */
    fun bind(magicIndicator: MagicIndicator?, pager: ViewPager2?) {
        // Each call adds one more callback and never removes one, so binding the same pager twice
        // relays every event twice.
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator?.onPageScrollStateChanged(state)
            }
        })
    }
}
