package com.torvenix.pellanix.forum.bean

/** A MOD game the speed-up tool works with: its package name and whether speed-up is switched on. */
data class ModCanSpeedBean(
    var packageName: String = "",
    var speedSwitch: Int = 0
)
