package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.common.SharedPrefsHelper;
import app.common2.UserAccountStore;
import app.util3.AppConfigHolder;
import com.torvenix.pellanix.start.AppDriver;
import app.util3.SystemUserCache;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The background login service (LoginService, started by the launcher), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceJobTest extends UserJobRun {

    @Rule public final TestName test = new TestName();

    static final String OLD_TOKEN = "tk10001-kept";

    /** An account saved on this device: name and password; for the refresh, the login kept an hour ago (its password since
     *  changed, so only the token logs in) and the push id. */
    @Override
    protected void beforeStart() {
        // The service stops itself when done; Android then destroys it.
        AppDriver.destroyServicesStoppedBySelf = true;
        if (test.getMethodName().startsWith("theAuthenticationState")) {
            SERVER.server().store().find("users", "username", "tester").addProperty("authenticationStatus", 1);
        }
        if (test.getMethodName().startsWith("aNewDevice")) {
            SERVER.server().store().object("configs").addProperty("auto_register", true);
            return;
        }
        if (!test.getMethodName().startsWith("theKeptToken")) {
            UserAccountStore.saveUser("tester", "pass1234", "", "", "", "", "");
            return;
        }
        SERVER.server().store().find("users", "username", "tester").addProperty("token", OLD_TOKEN);
        UserAccountStore.saveUser("tester", "changed1", "", "", OLD_TOKEN, String.valueOf(System.currentTimeMillis() / 1000 - 3600), "7200");
        SystemUserCache.Companion.setUsername("tester");
        SystemUserCache.Companion.setToken(OLD_TOKEN);
        SharedPrefsHelper.INSTANCE.putCommonString("pushClientId", "cid-tester-1");
    }

    /** At the start the service logs the saved account in by its password; the server issues a new token, which the app keeps. */
    @Test
    public void theSavedAccountIsLoggedInAgainAtTheStart() {
        waitUntil("the Mine tab does not show the saved account", () -> "测试玩家".equals(openMine().headIconView.getText().toString()));
        String token = Store.string(SERVER.server().store().find("users", "username", "tester"), "token", "");
        assertTrue(token.startsWith("tk10001-"));
        assertEquals(token, SystemUserCache.loadCache().token);
    }

    /** After the login the service asks for the user's authentication state and keeps it on the device before it stops. */
    @Test
    public void theAuthenticationStateIsKeptAfterTheLogin() {
        waitUntil("the Mine tab does not show the saved account", () -> "测试玩家".equals(openMine().headIconView.getText().toString()));
        waitUntil("the authentication state is not kept", () -> "1".equals(AppConfigHolder.get(driver.app()).getString("isAuthentication")));
    }

    /** A device with no saved account, where the server's switch is on: the service registers an account, saves it and
     *  logs it in. */
    @Test
    public void aNewDeviceIsRegisteredAndLoggedInWhenTheServerSwitchIsOn() {
        waitUntil("no account was registered and saved", () -> String.valueOf(UserAccountStore.query().getUsername()).startsWith("bm"));
        String username = UserAccountStore.query().getUsername();
        JsonObject user = SERVER.server().store().find("users", "username", username);
        assertEquals(Store.string(user, "password", ""), UserAccountStore.query().getPassword());
        waitUntil("the Mine tab does not show the new account", () -> username.equals(openMine().tvUserName.getText().toString()));
    }

    /** A kept token not yet near its end is refreshed at the start: the server's new token is kept on the device and in the
     *  saved account, the user is loaded by it, and the push client id is uploaded for the user. */
    @Test
    public void theKeptTokenIsRefreshedAndThePushIdUploaded() {
        waitUntil("the Mine tab does not show the user", () -> "测试玩家".equals(openMine().headIconView.getText().toString()));
        JsonObject user = SERVER.server().store().find("users", "username", "tester");
        waitUntil("the push client id did not reach the server", () -> "cid-tester-1".equals(Store.string(user, "getuiClientId", "")));
        String token = Store.string(user, "token", "");
        assertNotEquals(OLD_TOKEN, token);
        assertEquals(token, SystemUserCache.loadCache().token);
        assertEquals(token, UserAccountStore.query().getToken());
    }
}
