package app.info;

/**
 * 事件：下载出错，data 为对应的下载信息
 */
public class ExceptionEvent extends DataEvent {

    public ExceptionEvent() {
    }

    public ExceptionEvent(Object data) {
        super(data);
    }
}
