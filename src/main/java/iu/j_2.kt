package iu

/** The app's short name for SmartRefreshLayout's RefreshLayout. */
typealias j_2 = com.scwang.smartrefresh.layout.api.RefreshLayout
