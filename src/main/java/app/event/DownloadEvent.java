package app.event;

import app.info.DataEvent;

/**
 * 事件：开始下载，data 为对应的下载信息
 */
public class DownloadEvent extends DataEvent {

    public DownloadEvent() {
    }

    public DownloadEvent(Object data) {
        super(data);
    }
}
