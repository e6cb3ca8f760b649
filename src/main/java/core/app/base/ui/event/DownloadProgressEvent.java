package core.app.base.ui.event;

/** A download moved on: appInfo is the app's AppInfo with its progress and state. */
public class DownloadProgressEvent {
    public Object appInfo;

    public DownloadProgressEvent(Object appInfo) {
        this.appInfo = appInfo;
    }
}
