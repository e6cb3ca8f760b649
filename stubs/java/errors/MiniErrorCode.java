// Stand-in for the QQ mini-game SDK's launch error codes (not served): only the codes this app reads.
package errors;

public enum MiniErrorCode {
    ERR_PROXY_NOT_INIT(-1001, "the channel proxy is not registered"),
    ERR_RSP_RESULT_IS_NULL(-1002, "the app info answer is empty"),
    ERR_QUERY_INFO_PARAMS_INVALID(-1003, "neither an app id nor a link was given"),
    ERR_INFO_REQUEST_ERROR(-1004, "the app info request failed: %d %s"),
    ERR_CACHE_INFO_NULL(-1005, "the cached app info is empty: %s"),
    ERR_INFO_INVALID(-1006, "the app info lacks an app id or a download url"),
    ERR_OAUTH_RSP_RESULT_ERROR(-1007, "the OAuth app info request failed"),
    ERR_OPEN_LOGIN_FAILED_ERROR(-1008, "the sign-in failed");

    public final ErrorInfo info;

    MiniErrorCode(int code, String message) {
        info = new ErrorInfo(code, message);
    }

    public static class ErrorInfo {
        public final int code;
        public final String message;

        ErrorInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
