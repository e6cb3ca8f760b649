package refresh;

import com.torvenix.virutalbox_floating.bean.AuthBean;

/**
 * Listener for the real-name/auth answer the float controller receives from the host.
 */
public interface ReportKeyBuilder {
    void onAuthInfo(AuthBean authBean);
}
