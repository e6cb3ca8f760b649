/*
 * Handles guide events: showing the guide does nothing, while removing it stores true under
 * shortcut_mod_home in MmkvStore, so later reads of that key see true.
 */
package com.torvenix.pellanix.sandbox.ui.fragment

import app.common.MmkvStore
import com.app.hubert.guide.listener.OnGuideChangedListener as GuideChangeListener
import com.app.hubert.guide.core.Controller as GuideController

class ShortcutGuideListener : GuideChangeListener {

    override fun onShowed(controller: GuideController?) = Unit

    override fun onRemoved(controller: GuideController?) {
        MmkvStore.instance.put("shortcut_mod_home", true)
    }
}
