package ou

/** The app's short name for SmartRefreshLayout's pull-to-refresh listener. */
typealias d_2 = com.scwang.smartrefresh.layout.listener.OnRefreshListener
