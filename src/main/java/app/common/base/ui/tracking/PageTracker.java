package app.common.base.ui.tracking;

import app.common.EventTracker;
import com.torvenix.pellanix.basecommons.base.BaseApplication;

/** Records that a page (by its number) was opened, as a statistics event. */
public class PageTracker {

    public void record(int page) {
        EventTracker.onEvent(BaseApplication.appInstance, "page_" + page);
    }
}
