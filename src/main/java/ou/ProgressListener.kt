package ou

/** A list page that refreshes on a pull: the refresh layout's listener. */
typealias ProgressListener = com.scwang.smartrefresh.layout.listener.OnRefreshListener
