// Stand-in for two internal types of the Youdao OCR SDK (not served) that the SDK's auth helpers in the tree
// (com.youdao.zhiyun.sdk) name by this one name: the auth config (env) and the HTTP error (code, message).
// Only the members those helpers read.
package popup;

public class FloatingPanelView {
    /** Config: the SDK's server environment. */
    public int env;
    /** Error: the HTTP status, or -1 when no answer came. */
    public int code = -1;
    public String message;

    public FloatingPanelView() {
    }

    public FloatingPanelView(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
