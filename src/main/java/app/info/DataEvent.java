package app.info;

/**
 * EventBus 事件：携带一个对象（通常是下载信息 AppInfo）
 */
public class DataEvent {

    public Object data;

    public DataEvent() {
    }

    public DataEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public Object getAppInfo() {
        return data;
    }

    public Object getObject() {
        return data;
    }

    public Object getObj() {
        return data;
    }
}
