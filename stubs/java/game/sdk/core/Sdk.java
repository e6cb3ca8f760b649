// Stand-in for the CM game box SDK's core (not served): only the members VerifyInfoActivity calls.
// The SDK was never initialised here: no token, no app id, and its service is not reachable.
package game.sdk.core;

import org.json.JSONObject;

public class Sdk {

    public static class Params {
        public static class CommonParams {
            public JSONObject build() {
                return new JSONObject();
            }
        }
    }

    public static class Account {
        private static final Account INSTANCE = new Account();

        public static Account getInstance() {
            return INSTANCE;
        }

        public String getToken() {
            return "";
        }
    }

    public static class Urls {
        public static String getVerifyInfoUrl() {
            return "";
        }

        public static String getVerifyStatusUrl() {
            return "";
        }
    }
}
