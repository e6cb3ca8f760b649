package com.torvenix.pellanix.basecommons.adv.custom

/**
 * Error codes the custom ad adapters report to the mediation layer.
 */
object Const {
    const val LOAD_ERROR = 40000
}
