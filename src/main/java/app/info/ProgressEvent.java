package app.info;

/**
 * 事件：下载进度或状态变化，data 为对应的下载信息
 */
public class ProgressEvent extends DataEvent {

    public ProgressEvent() {
    }

    public ProgressEvent(Object data) {
        super(data);
    }
}
