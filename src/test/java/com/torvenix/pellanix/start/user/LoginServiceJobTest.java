package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common2.UserAccountStore;
import app.util3.SystemUserCache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The background login service (LoginService, started by the launcher), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginServiceJobTest extends UserJobRun {

    /** An account saved on this device (name and password, no login kept). */
    @Override
    protected void beforeStart() {
        UserAccountStore.saveUser("tester", "pass1234", "", "", "", "", "");
    }

    /** At the start the service logs the saved account in by its password; the server issues a new token, which the app keeps. */
    @Test
    public void theSavedAccountIsLoggedInAgainAtTheStart() {
        waitUntil("the Mine tab does not show the saved account", () -> "测试玩家".equals(openMine().headIconView.getText().toString()));
        String token = Store.string(SERVER.server().store().find("users", "username", "tester"), "token", "");
        assertTrue(token.startsWith("tk10001-"));
        assertEquals(token, SystemUserCache.loadCache().token);
    }
}
