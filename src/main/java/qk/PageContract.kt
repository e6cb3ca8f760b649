package qk

/**
 * The states a paged list screen (BasePageLoadFragment) shows.
 */
interface PageContract {
    interface PageView {
        fun showLoadingView()
        fun showNoDataView()
        fun showError(msg: String?)
        fun loadMoreComplete()
        fun loadMoreEnd()
    }
}
