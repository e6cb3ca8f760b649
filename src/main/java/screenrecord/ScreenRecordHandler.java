package screenrecord;

import com.tencent.mobileqq.triton.TritonEngine;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.core.IScreenRecord;

/**
 * 录屏Handler
 */
public interface ScreenRecordHandler {

    /**
     * 初始化录屏参数
     *
     * @param miniAppContext         MiniAppContext
     */
    void init(IMiniAppContext miniAppContext, TritonEngine engine, IScreenRecord screenRecord);

    /**
     * 处理录制好的视频
     *
     * @return 是否已处理
     */
    boolean start(String path, boolean isDirectShare);

    /**
     * 移除展示的视图
     *
     * @return 是否有视图被移除
     */
    boolean stop();

}
