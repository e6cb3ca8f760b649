package cn.com.chinatelecom.account.api.d;

import android.text.TextUtils;

import java.io.File;

/**
 * The app's file check (sits in an SDK package under a short name): whether a file is at the path.
 */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
