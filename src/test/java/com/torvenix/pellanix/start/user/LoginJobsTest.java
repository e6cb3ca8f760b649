package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** Logging in and registering, from the Mine tab's avatar through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends UserJobRun {

    /** The password is checked against the stored one, after the slider check; once in, the Mine tab shows the user. */
    @Test
    public void passwordLoginShowsTheUserOnTheMineTab() {
        Activity login = openLogin();
        type(R.id.et_username, "tester");
        tap(R.id.btn_login);
        assertEquals(login.getString(R.string.empty_password), ((TextView) login.findViewById(R.id.tv_password_error)).getText().toString());

        type(R.id.et_password, "wrong999");
        // Unticked, the login asks for the agreement first (its two titles linked); agreed, it goes on.
        tap(R.id.btn_login);
        waitShown("《隐私政策》");
        tapText(login.getString(R.string.read_and_agree));
        waitToast("密码错误");

        // The server now asks for the slider check before a login.
        SERVER.server().store().object("security").addProperty("imageCodeFlag", 1);
        type(R.id.et_password, "pass1234");
        tap(R.id.btn_login);
        slideToTheGap();
        waitUntil("the login screen did not close", () -> driver.isOnTop(MAIN));
        waitUntil("the Mine tab does not show the nickname", () -> "测试玩家".equals(mineHead().headIconView.getText().toString()));
        assertEquals("tester", mineHead().tvUserName.getText().toString());
        JsonObject user = SERVER.server().store().find("users", "username", "tester");
        assertEquals(Store.string(user, "password", ""), "pass1234");
        // The saved accounts' second copy is kept in the app's own files, not in the external folder.
        String copy = "com.torvenix.sdk.bmsdk_users_cloud.json";
        assertTrue(new java.io.File(main.getFilesDir(), copy).exists());
        assertFalse(new java.io.File(main.getExternalFilesDir(null), copy).exists());
    }

    /** The account chooser: with no account saved, its one blank row fills nothing; once two accounts have logged in on this
     *  device it offers both, one is cleared from the device, and the other, chosen, fills the form and logs in. */
    @Test
    public void accountChooserOffersTheAccountsSavedOnTheDevice() {
        // The user lets the app at the accounts kept on the device (all-files access, granted in the system's settings).
        org.robolectric.Shadows.shadowOf(driver.app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity login = openLogin();
        tap(R.id.iv_choose_user);
        RecyclerView rows = chooserRows(1);
        tap(rows.getChildAt(0));
        assertEquals("", ((TextView) login.findViewById(R.id.et_username)).getText().toString());
        org.robolectric.Shadows.shadowOf(driver.app()).getLatestPopupWindow().dismiss();
        login.finish();
        waitFor(MAIN);

        logIn("writer", "pass5678");
        logOut();
        logIn("tester", "pass1234");
        logOut();
        login = openLogin();
        tap(R.id.iv_choose_user);
        RecyclerView saved = chooserRows(2);
        View testerRow = AppDriver.findText(saved, "tester");
        while (testerRow.getParent() != saved) testerRow = (View) testerRow.getParent();
        tap(testerRow.findViewById(R.id.ib_user_clear));
        waitUntil("the cleared account is still offered", () -> saved.getAdapter().getItemCount() == 1 && saved.getChildCount() == 1);
        for (com.torvenix.pellanix.basecommons.bean.SimpleUser u : app.common.UserStore.loadUsers()) assertFalse("tester".equals(u.getUsername()));
        tap(saved.getChildAt(0));
        assertEquals("writer", ((TextView) login.findViewById(R.id.et_username)).getText().toString());
        assertEquals("pass5678", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
        tap(R.id.cb_agreement);
        tap(R.id.btn_login);
        waitUntil("the chosen account did not log in", () -> driver.isOnTop(MAIN));
        waitUntil("the Mine tab does not show the chosen account", () -> "writer".equals(openMine().tvUserName.getText().toString()));
    }

    /** The chooser's list, once it shows that many rows. */
    RecyclerView chooserRows(int count) {
        java.util.function.Supplier<RecyclerView> rows = () -> {
            android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(driver.app()).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.recycler_view);
        };
        if (!driver.stepUntil(() -> rows.get() != null && rows.get().getAdapter() != null
                && rows.get().getAdapter().getItemCount() == count && rows.get().getChildCount() == count, java.time.Duration.ofSeconds(60))) {
            RecyclerView list = rows.get();
            throw new AssertionError("the account chooser does not show " + count + " rows: " + (list == null ? "no chooser"
                    : (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " accounts") + ", " + list.getChildCount() + " rows"));
        }
        return rows.get();
    }

    /** Settings' log-out, back to the Mine tab. */
    void logOut() {
        tap(openMine().settingView);
        waitFor(AccountJobsTest.SETTINGS);
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivitySettingBinding) AccountJobsTest.bindingOf(driver.topActivity())).exitLogin);
        waitFor(MAIN);
    }

    /** The code the server made for the phone last (what the SMS would bring). */
    static String smsCodeFor(String phone) {
        String code = null;
        // the request runs on the app's network thread: the code comes when the server has answered it
        for (int i = 0; i < 100 && code == null; i++) {
            if (i > 0) org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(i > 0 ? 50 : 0); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            for (com.google.gson.JsonElement c : SERVER.server().store().list("smsCodes")) {
                if (phone.equals(Store.string(c.getAsJsonObject(), "phone", ""))) code = Store.string(c.getAsJsonObject(), "code", null);
            }
        }
        if (code == null) throw new AssertionError("the server made no code for " + phone);
        return code;
    }

    /** The one-key login's carrier is not to be had, so the avatar opens the login; there, the SMS-code login. A new phone's
     *  first login gets an account with a password made for it, shown once; from there the user sets a username and password of
     *  their own, and the main screen shows the new user. */
    @Test
    public void smsCodeLoginTakesOnlyTheCodeTheServerSent() {
        openLogin();
        tap(R.id.tv_sms_login);
        Activity sms = waitFor("com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity");
        tap(R.id.get_verification_code);
        waitToast(sms.getString(R.string.empty_tel));
        type(R.id.et_phone, "13700000077");
        tap(R.id.get_verification_code);
        waitToast(sms.getString(R.string.send_identifying_code_to_tel_success));
        String code = smsCodeFor("13700000077");
        type(R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(R.id.btn_login);
        tapText(sms.getString(R.string.read_and_agree));
        waitToast("验证码错误");
        type(R.id.et_verification_code, code);
        tap(R.id.btn_login);
        waitUntil("no password is shown for the new account", () -> driver.dialogView(R.id.tv_password) != null);
        JsonObject user = SERVER.server().store().find("users", "phone", "13700000077");
        assertEquals("密码：" + Store.string(user, "password", ""), ((TextView) driver.dialogView(R.id.tv_password)).getText().toString());
        // The user sets a username and password of their own; the app logs in with them and goes on with the new token.
        tap(driver.dialogView(R.id.tv_right));
        Activity set = waitFor("com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity");
        type(R.id.et_user_name, "phone77user");
        type(R.id.et_user_password, "mine7777");
        tap(R.id.btn_register_name_commit);
        waitToast(set.getString(R.string.set_password_success));
        waitUntil("setting the password did not lead back to the main screen", () -> driver.isOnTop(MAIN));
        String nickname = Store.string(user, "nickname", "");
        waitUntil("the Mine tab does not show the new user", () -> nickname.equals(openMine().headIconView.getText().toString())
                && "phone77user".equals(mineHead().tvUserName.getText().toString()));
        assertFalse("the login page opened", driver.isOnTop(LOGIN));
        assertEquals("mine7777", Store.string(user, "password", ""));
    }

    /** Registering by phone adds an account with the SMS code; the login screen then logs it in. */
    @Test
    public void registerByPhoneAddsTheAccountAndLogsIn() {
        Activity login = openLogin();
        tap(R.id.tv_register_now);
        Activity reg = waitFor("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity");
        type(R.id.et_inputTel, "13800000001");
        tap(R.id.tv_getIdentifyingCode);
        waitShown(reg.getString(R.string.tel_is_exist));
        tapText(reg.getString(R.string.collect_cancel));
        type(R.id.et_inputTel, "13900000009");
        tap(R.id.tv_getIdentifyingCode);
        waitToast(reg.getString(R.string.send_identifying_code_to_tel_success));
        type(R.id.et_inputIdentifyingCode, smsCodeFor("13900000009"));
        tap(R.id.btn_nextStep);
        assertEquals(reg.getString(R.string.empty_password), ((TextView) reg.findViewById(R.id.tv_showPasswordErr)).getText().toString());
        type(R.id.et_inputPassword, "newpass99");
        tap(R.id.cb_agreement);
        tap(R.id.btn_nextStep);
        waitUntil("registering did not lead back to the main screen", () -> driver.isOnTop(MAIN));
        JsonObject user = SERVER.server().store().find("users", "phone", "13900000009");
        assertEquals("newpass99", Store.string(user, "password", ""));
        String name = Store.string(user, "username", "");
        waitUntil("the Mine tab does not show the new user", () -> name.equals(openMine().tvUserName.getText().toString()));
    }

    /** Registering by username; a name already taken is refused. */
    @Test
    public void registerByUsernameAddsTheAccount() {
        openLogin();
        tap(R.id.tv_register_now);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity");
        tap(R.id.tv_username);
        Activity reg = waitFor("com.torvenix.pellanix.usercenter.ui.activity.RegisterByUserNameActivity");
        type(R.id.et_inputUsername, "tester");
        type(R.id.et_inputPassword, "newpass99");
        tap(R.id.cb_agreement);
        tap(R.id.btn_nextStep);
        waitUntil("a taken name is not refused", () -> shows("用户名已存在") || "用户名已存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(R.id.et_inputUsername, "player2024");
        type(R.id.et_inputPassword, "newpass99");
        tap(R.id.btn_nextStep);
        slideToTheGap();
        waitShown(reg.getString(R.string.bind_tel_tips));
        tapText(reg.getString(R.string.next_times));
        waitUntil("registering did not lead back to the main screen", () -> driver.isOnTop(MAIN));
        assertEquals("newpass99", Store.string(SERVER.server().store().find("users", "username", "player2024"), "password", ""));
        waitUntil("the Mine tab does not show the new user", () -> "player2024".equals(openMine().tvUserName.getText().toString()));
    }

    /** Forgot password: the account's bound phone gets a code, the new password replaces the old one and logs in. */
    @Test
    public void forgottenPasswordIsResetByTheCodeSentToTheBoundPhone() {
        Activity login = openLogin();
        tap(R.id.tv_forget_password);
        Activity find = waitFor("com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity");
        tap(R.id.btn_submit);
        assertEquals(find.getString(R.string.empty_username_or_tel), ((TextView) find.findViewById(R.id.tv_error)).getText().toString());
        type(R.id.et_account, "tester");
        tap(R.id.btn_submit);
        Activity reset = waitFor("com.torvenix.pellanix.usercenter.ui.activity.FindPasswordByTelActivity");
        tap(R.id.btn_send_code);
        String code = smsCodeFor("13800000001");
        type(R.id.et_code, code);
        type(R.id.et_new_password, "123");
        tap(R.id.btn_submit);
        assertEquals(reset.getString(R.string.password_length_error), ((TextView) reset.findViewById(R.id.tv_error)).getText().toString());
        type(R.id.et_new_password, "fresh2024");
        tap(R.id.btn_submit);
        waitToast(reset.getString(R.string.reset_password_success));
        waitFor(LOGIN);
        assertEquals("fresh2024", Store.string(SERVER.server().store().find("users", "username", "tester"), "password", ""));
        type(R.id.et_username, "tester");
        type(R.id.et_password, "fresh2024");
        tap(R.id.cb_agreement);
        tap(R.id.btn_login);
        waitUntil("the login screen did not close", () -> driver.isOnTop(MAIN));
        waitUntil("the Mine tab does not show the nickname", () -> "测试玩家".equals(openMine().headIconView.getText().toString()));
    }

    /** The login screen's user agreement opens on the user's first tap. */
    @Test
    public void userAgreementOpensOnTheFirstTap() {
        openLogin();
        tap(R.id.tv_user_agreement);
        waitFor("com.torvenix.pellanix.ui.activity.NativeWebViewActivity");
    }

    /** QQ (and Weibo) and WeChat sign-in and the network ID are not to be had here: each says so and no one logs in. */
    @Test
    public void thirdPartyLoginsAreRefused() {
        Activity login = openLogin();
        tap(R.id.cb_agreement);
        tap(R.id.iv_qq_login);
        waitToast("授权失败");
        tap(R.id.iv_wechat_login);
        waitToast(login.getString(R.string.please_install_wx));
        tap(R.id.iv_country_identity_login);
        // The network-ID app is not installed: the app asks for it and would open its install guide, which no browser here takes.
        waitToast("链接错误或无浏览器");
        assertEquals(LOGIN, driver.topActivity().getClass().getName());
        assertFalse(app.util3.SystemUserCache.isLoggedIn());
    }
}
