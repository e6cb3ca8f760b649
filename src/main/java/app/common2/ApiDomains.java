/*
 * Looks up service base domains from environment values and lets AppConstants.selectByEnvironment
 * choose between two candidates for the current environment.
 */
package app.common2;

import app.constants.AppConstants;
import app.env.AppEnv;

public class ApiDomains {

    public static String getForumDomain() {
        String forumDomain = AppEnv.get("SYVIMEX_FORUM_DOMAIN");
        String defaultPath = AppEnv.get("API_DOMAIN");
        return AppConstants.selectByEnvironment(forumDomain, defaultPath);
    }

    public static String getDataReportDomain() {
        // The same DATA_REPORT_DOMAIN lookup is passed as both candidates.
        return AppConstants.selectByEnvironment(AppEnv.get("DATA_REPORT_DOMAIN"), AppEnv.get("DATA_REPORT_DOMAIN"));
    }
}
