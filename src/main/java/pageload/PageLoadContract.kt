package pageload

/**
 * The states a paged list without pull-to-refresh (BasePageLoadNoRefreshFragment) shows.
 */
interface PageLoadContract {
    interface Callbacks {
        fun showLoadingView()
        fun showNoDataView()
        fun onError(msg: String?)
        fun onLoadFailed()
        fun onLoadEnd()
    }
}
