package app.info;

/**
 * 事件：下载任务或应用被删除，data 为对应的下载信息
 */
public class AppDeleteEvent extends DataEvent {

    public AppDeleteEvent() {
    }

    public AppDeleteEvent(Object data) {
        super(data);
    }
}
