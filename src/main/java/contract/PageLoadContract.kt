package contract

/**
 * The states a paged list activity (BasePageLoadActivity) shows.
 */
interface PageLoadContract {
    interface PageView {
        fun showLoadingView()
        fun showNoDataView()
        fun showErrorView(msg: String?)
        fun onLoadMoreEmpty()
        fun onLoadMoreFailure()
    }
}
