package app.info;

/**
 * 事件：重新开始下载，data 为对应的下载信息
 */
public class RestartEvent extends DataEvent {

    public RestartEvent() {
    }

    public RestartEvent(Object data) {
        super(data);
    }
}
