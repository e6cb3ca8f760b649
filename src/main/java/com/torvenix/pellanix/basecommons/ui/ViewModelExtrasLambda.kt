package com.torvenix.pellanix.basecommons.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the caller's extras, or the activity's default extras when none are given
internal class viewmodel_meta_extraslambda (val block: (() -> CreationExtras)?, val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * The caller's block takes precedence; the activity's defaults are read lazily on each call,
     * only when no block was supplied.
     */
    override fun invoke(): CreationExtras {
        return block?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
