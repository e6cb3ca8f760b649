package app.listener;

import com.gf.p.bean.CloudArchiveShareVosBean;
import com.gf.p.bean.MyCloudFileEntity;

import java.util.List;

/**
 * 游戏内悬浮窗的云存档结果回调
 */
public interface CloudCallback {

    /** true 显示我的存档，false 显示玩家存档 */
    void onNoData(boolean noData);

    void onMyCloudFile(List<MyCloudFileEntity> data);

    void onRecentDownFile(String path);

    void onPlayerCloudFile(List<CloudArchiveShareVosBean> archives, int sum);

    void onUploadResult(boolean success);

    void onDeleteResult(boolean success, String msg);

    /** 切换存档列表：等同 {@link #onNoData} */
    default void onCloudFileList(boolean isMy) {
        onNoData(isMy);
    }

    /** 上传/下载结果：等同 {@link #onUploadResult} */
    default void onCloudResult(boolean success) {
        onUploadResult(success);
    }
}
