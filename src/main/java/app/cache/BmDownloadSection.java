package app.cache;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.torvenix.downframework.data.entity.AppCircleInfoEntity;
import com.torvenix.downframework.data.entity.AppInfo;

/**
 * One row of the download manager list: either a group header (进行中, 待安装, 已安装) or a download
 * record, with the circle and voucher data fetched for its app.
 */
public class BmDownloadSection extends JSectionEntity {

    private final boolean isHeader;
    private final String header;
    /** Marks the header of the installed group. */
    private final boolean installedGroup;
    private AppInfo appInfo;
    private AppCircleInfoEntity circleInfo;

    public BmDownloadSection(AppInfo appInfo) {
        this.isHeader = false;
        this.header = null;
        this.installedGroup = false;
        this.appInfo = appInfo;
    }

    public BmDownloadSection(boolean isHeader, String header, boolean installedGroup) {
        this.isHeader = isHeader;
        this.header = header;
        this.installedGroup = installedGroup;
        this.appInfo = null;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    public boolean isInstalledGroup() {
        return installedGroup;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /** Puts the newer copy of the row's record in (the list refreshes one row from a progress event). */
    public void updateAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppCircleInfoEntity getCircleInfo() {
        return circleInfo;
    }

    /** The same circle and voucher data, under the name the list's adapter reads. */
    public AppCircleInfoEntity getDetail() {
        return circleInfo;
    }

    public void updateCircleInfo(AppCircleInfoEntity circleInfo) {
        this.circleInfo = circleInfo;
    }
}
