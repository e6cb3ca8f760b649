package app.common;

import runtime.NonNull2;
import runtime.Nullable2;

public final class SessionHolder {
    @NonNull2
    public static final SessionHolder INSTANCE = new SessionHolder();

    @Nullable2
    public static qk.SharedInfo sharedInfo;


    @Nullable2
    public final qk.SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public final void setSharedInfo(@Nullable2 qk.SharedInfo value) {
        sharedInfo = value;
    }
}
