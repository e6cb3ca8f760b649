package app.connect.callback;

/**
 * 设备操作回调接口
 */
public interface FloatWindowCallback {

    /**
     * 设备信息更新通知
     * @param type 更新类型
     * @param newName 新设备名称
     * @param newProtocol 最新协议版本
     */
    void onDeviceUpdate(long deviceId, String type, String newName, String newProtocol);

    /**
     * 查询指定设备状态（异步）
     *
     */
    void queryDeviceStatus(long deviceId,ResultCallback<String> callback);

    /**
     * 查询设备列表（异步）
     *
     */
    void queryDeviceList (ResultCallback<String> callback);

    /**
     * 通过设备名称查询设备 （异步）
     *
     * @param protocol 协议
     * @param callback 结果回调
     */
    void queryDeviceByName(long deviceId, String protocol, ResultCallback<String> callback);

}
