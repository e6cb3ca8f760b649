package lq;

import com.torvenix.downframework.data.entity.AppInfo;

/**
 * Event posted when the install button of a downloaded game is clicked; carries its record.
 */
public class InstallClickEvent {

    private final AppInfo appInfo;

    public InstallClickEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
