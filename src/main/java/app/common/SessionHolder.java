/*
 * Keeps one nullable qk.SharedInfo in a static field; the INSTANCE getter and setter read and
 * write that field, so every caller sees the same value.
 */
package app.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionHolder {
    @NotNull
    public static final SessionHolder INSTANCE = new SessionHolder();

    @Nullable
    public static qk.SharedInfo sharedInfo;


    @Nullable
    public final qk.SharedInfo getSharedInfo() {
        return sharedInfo;
    }

    public final void setSharedInfo(@Nullable qk.SharedInfo value) {
        sharedInfo = value;
    }
}
