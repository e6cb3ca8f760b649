// Stand-in for the SmartRefreshLayout 1.x library (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    PullUpToLoad(false),
    PullDownCanceled(false),
    PullUpCanceled(false),
    ReleaseToRefresh(false),
    ReleaseToLoad(false),
    Refreshing(true),
    Loading(true),
    RefreshFinish(false),
    LoadFinish(false);

    /** True while a refresh or a load is running. */
    public final boolean isOpening;
    /** isOpening under the shrunk name the app reads. */
    public final boolean e;

    RefreshState(boolean opening) {
        isOpening = opening;
        e = opening;
    }
}
