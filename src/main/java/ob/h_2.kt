package ob

/** The app's short name for BRVAH's load-more module of one adapter. */
typealias h_2 = com.chad.library.adapter.base.module.BaseLoadMoreModule
