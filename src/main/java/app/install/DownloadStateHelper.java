package app.install;

import android.view.View;
import android.widget.RelativeLayout;

import com.torvenix.pellanix.basecommons.base.BaseApplication;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.service.BMDownloadService;

import java.util.List;

import lz.l_2;
import lz.m_2;

/**
 * 根据下载任务刷新下载角标与提示点，并提供下载状态判断
 */
public final class DownloadStateHelper {
    @l_2
    public static final DownloadStateHelper INSTANCE = new DownloadStateHelper();


    /** 刷新下载数量角标、下载提示点，有下载任务时隐藏传入的布局 */
    public final void refreshDownloadViews(@m_2 SyvimexActionBar actionBar,
                                     @m_2 CustomLottieView lottieView,
                                     @m_2 View vasPoint,
                                     @m_2 RelativeLayout lRedPacketsCover) {
        List<AppInfo> downloadTasks = BMDownloadService.getInstance(BaseApplication.Companion.getAppInstance()).getAllTasks();

        int downloadNum = 0;
        boolean hasVas = false;
        if (downloadTasks != null) {
            int length = downloadTasks.size();

            for (int i = 0; i < length; i++) {
                int state = downloadTasks.get(i).getState();

                // A task counts toward the hint dot when its state is 0 to 4 or its appstatus is
                // 3; the three Google framework packages never set it.
                if (state < 5 && state >= 0 || downloadTasks.get(i).getAppstatus() == 3) {
                    // 谷歌框架相关的包不参与计数
                    if ("com.google.android.gms".equals(downloadTasks.get(i).getApppackagename()) || "com.android.vending".equals(downloadTasks.get(i).getApppackagename()) || "com.google.android.gsf".equals(downloadTasks.get(i).getApppackagename())) {
                        continue;
                    }
                    hasVas=true;
                }

                // The count uses a separate rule: states up to 2, excluding -1. Google packages
                // still count here because the continue above only skips tasks that matched the
                // dot condition.
                if (state <= 2 && state != -1) {
                    downloadNum++;
                }
            }
        }

        if (downloadNum > 0 && lRedPacketsCover != null) {
            lRedPacketsCover.setVisibility(View.GONE);
        }

        if (actionBar != null) {
            CustomLottieView rightBtn = actionBar.getRightBtn();
            if (rightBtn != null) {
                rightBtn.setDownloadCount(downloadNum);
            }
        }

        if (lottieView != null) {
            lottieView.setDownloadCount(downloadNum);
        }

        if (actionBar != null)
            actionBar.setHasDownload(hasVas);


        if (hasVas) {
            if (vasPoint != null) {
                vasPoint.setVisibility(View.VISIBLE);
            }
        } else {
            if (vasPoint != null) {
                vasPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Default-argument bridge: each set bit in mask replaces one argument with null, so bit 1 is
     * actionBar, 2 lottieView, 4 vasPoint and 8 lRedPacketsCover; mask 5 nulls actionBar and
     * vasPoint.
     */
    public static void refreshDownloadViews$default(DownloadStateHelper instance,
                                                    SyvimexActionBar actionBar,
                                                    CustomLottieView lottieView,
                                                    View vasPoint,
                                                    RelativeLayout lRedPacketsCover,
                                                    int mask,
                                                    Object ignored) {
        instance.refreshDownloadViews((mask & /*1*/0x00000001) != 0 ? null : actionBar, (mask & /*2*/0x00000002) != 0 ? null : lottieView, (mask & /*4*/0x00000004) != 0 ? null : vasPoint, (mask & /*8*/0x00000008) != 0 ? null : lRedPacketsCover);
    }



    @cx.n_2
    public static final boolean isPaused(int status, int gsstatus) {
        return status == 5 && gsstatus == 3;
    }

    @cx.n_2
    public static final boolean isDownloadComplete(int status, int gsstatus) {
        return status == 5 && gsstatus == 0;
    }


    public final boolean isPendingInstall(int status, int gsstatus) {
        return status == 5 && gsstatus == 1;
    }

    @cx.n_2
    public static final boolean isDownloadingActive(int status, int gsstatus) {
        // True for status 1 to 4 with gsstatus at most 0 or equal to 3; status 0 is never active.
        if (status < 5) {
            boolean z = true;
            if (status >= 1 && (gsstatus <= 0 || gsstatus == 3)) {
                return z;
            }
        }
        return false;
    }

    public final boolean isUpgradeReady(int status, int gsstatus) {
        return (status == 5 || status == 8) && gsstatus == 2;
    }

    public final boolean isFailedState(int status, int gsstatus) {
        return status == 7 && gsstatus == 3;
    }
}
