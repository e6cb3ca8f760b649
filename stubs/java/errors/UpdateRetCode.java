// Stand-in for the QQ mini-game SDK's base-library update codes (not served): only the code this app reads.
package errors;

public enum UpdateRetCode {
    RET_CODE_NO_UPDATE(1, "the base library is up to date");

    public final MiniErrorCode.ErrorInfo info;

    UpdateRetCode(int code, String message) {
        info = new MiniErrorCode.ErrorInfo(code, message);
    }
}
