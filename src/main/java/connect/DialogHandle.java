/*
 * Minimal dialog control used by DialogLifecycleBinder to cancel and recycle.
 */
package connect;

/** 简单对话框句柄。 */
public interface DialogHandle {
    void cancel();
    boolean isShowing();
    void recycle();
}
