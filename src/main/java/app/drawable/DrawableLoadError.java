/*
 * Fixed set of failure codes passed to DrawableLoadListener.onFailed, each pairing a negative
 * numeric code with a short message.
 */
package app.drawable;

/** Specific error codes for {@link DrawableLoadTask} operations. */
public enum DrawableLoadError {
    PARAMS_ERROR(-100, "invalid params."),
    REQUEST_ERROR(-102, "request url failed"),
    DOWNLOAD_ERROR(-103, "download from net failed"),
    LOCAL_PATH_ERROR(-104, "read from local path failed."),
    CREATE_ERROR(-105, "create drawable failed.");

    public final int mErrorCode;
    public final String mErrorMessage;

    DrawableLoadError(int errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.mErrorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // For REQUEST_ERROR this builds DrawableLoadError{mErrorCode=-102, mErrorMessage='request
        // url failed'}.
        StringBuilder sb = new StringBuilder("DrawableLoadError{mErrorCode=");
        sb.append(mErrorCode);
        sb.append(", mErrorMessage='");
        return StringConcat.concat(sb, mErrorMessage, "'}");
    }
}
