package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.usercenter.databinding.ActivitySettingBinding;
import com.torvenix.pellanix.usercenter.databinding.FragmentUpdateNicknameBinding;
import androidx.databinding.DataBindingUtil;
import com.torvenix.pellanix.start.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.Store;

/** The account of a logged-in user, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends UserJobRun {

    static final String SETTINGS = "com.torvenix.pellanix.usercenter.ui.activity.setting.SettingActivity";

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bindingOf(Activity activity) {
        return (T) ((BmBaseActivity<?>) activity).bindingOf();
    }

    /** The Mine tab keeps the new-user tasks left to the user with their rewards; settings open the profile; a
     *  new nickname (not an empty one) and a sex (one must be chosen) go to the server and show; logging out empties the Mine tab. */
    @Test
    public void settingsLeadToTheProfileWhereTheNicknameChanges() {
        SERVER.server().store().add("tasks", com.google.gson.JsonParser.parseString("{\"taskId\": 22, \"code\": \"task_custom_user_avatar\","
                + " \"name\": \"设置头像\", \"kind\": \"newUser\", \"times\": 1, \"taskReward\": {\"amount\": 30}}").getAsJsonObject());
        SERVER.server().store().add("tasks", com.google.gson.JsonParser.parseString("{\"taskId\": 23, \"code\": \"task_user_setting_nickname\","
                + " \"name\": \"设置昵称\", \"kind\": \"newUser\", \"times\": 1, \"taskReward\": {\"amount\": 20}}").getAsJsonObject());
        SERVER.server().store().add("taskProgress", com.google.gson.JsonParser.parseString(
                "{\"userId\": 10001, \"taskId\": 23, \"completeTimes\": 1, \"received\": 1}").getAsJsonObject());
        logIn("tester", "pass1234");
        app.util3.AppConfigHolder cache = app.util3.AppConfigHolder.getInstance(main);
        waitUntil("the Mine tab kept no tasks: " + cache.getString("task_userInfo"),
                () -> "task_bind_phone,50#task_custom_user_avatar,30".equals(cache.getString("task_userInfo")));
        tap(openMine().settingView);
        Activity settings = waitFor(SETTINGS);
        ActivitySettingBinding sb = bindingOf(settings);
        tap(sb.userInfo.getRoot());
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity");
        waitShown("测试玩家");
        waitShown("tester");
        tapText("测试玩家");
        Activity edit = waitFor("com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity");
        FragmentUpdateNicknameBinding nb = DataBindingUtil.findBinding(edit.findViewById(R.id.id_et_fragment_updateNickname_inputNickname));
        tapText(edit.getString(R.string.save));
        assertEquals(edit.getString(R.string.nickname_empty), nb.showNicknameErrText.getText().toString());
        nb.nicknameInput.setText("星河旅人");
        tapText(edit.getString(R.string.save));
        waitToast(edit.getString(R.string.modify_success));
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity");
        waitShown("星河旅人");
        assertEquals("星河旅人", Store.string(SERVER.server().store().find("users", "username", "tester"), "nickname", ""));
        assertEquals("星河旅人", mineHead().headIconView.getText().toString());
        tapText(edit.getString(R.string.male));
        Activity sex = waitFor("com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity");
        tap(R.id.btn_save);
        waitToast(sex.getString(R.string.modify_sex));
        org.robolectric.shadows.ShadowToast.reset();
        tap(R.id.rb_female);
        tap(R.id.btn_save);
        waitToast(sex.getString(R.string.modify_success));
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity");
        waitShown(sex.getString(R.string.female));
        assertEquals(2, Store.number(SERVER.server().store().find("users", "username", "tester"), "sex", 0));

        driver.topActivity().finish();
        waitFor(SETTINGS);
        tap(sb.exitLogin);
        waitToast(settings.getString(R.string.logout_success));
        waitUntil("the Mine tab still shows the user", () -> driver.isOnTop(MAIN) && openMine().tvUserName.getVisibility() != android.view.View.VISIBLE);
    }

    /** A user without a phone sees the profile; the avatar row offers an image of one's own or a default one: closed, nothing
     *  changes; an image picked in the system's picker goes up to the OSS stand-in and becomes the avatar. */
    @Test
    public void theAvatarChangesToAnImageOfTheUsersOwn() throws java.io.IOException {
        JsonObject nophone = new JsonObject();
        nophone.addProperty("userId", 10078);
        nophone.addProperty("username", "nophone78");
        nophone.addProperty("password", "pass7878");
        nophone.addProperty("nickname", "无手机的人");
        nophone.addProperty("avatar", "http://127.0.0.1/none.png");
        SERVER.server().store().add("users", nophone);
        logIn("nophone78", "pass7878");
        tap(openMine().settingView);
        tap(((ActivitySettingBinding) bindingOf(waitFor(SETTINGS))).userInfo.getRoot());
        Activity profile = waitFor("com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity");
        waitShown("无手机的人");
        com.torvenix.pellanix.usercenter.databinding.ActivityUserinfoBinding pb = bindingOf(profile);
        tap(pb.itemRowOne);
        waitUntil("the avatar choice does not show", () -> driver.dialogView(R.id.dialog_close) != null);
        tap(driver.dialogView(R.id.dialog_close));
        assertEquals(null, driver.dialogView(R.id.dialog_close));
        tap(pb.itemRowOne);
        tap(driver.dialogView(R.id.ll_upload_head_dialog));
        waitUntil("no image picker is asked for", () -> driver.toOtherApps.stream().anyMatch(i -> android.content.Intent.ACTION_GET_CONTENT.equals(i.getAction())));
        assertEquals("http://127.0.0.1/none.png", Store.string(nophone, "avatar", ""));
        java.io.File image = new java.io.File(driver.app().getCacheDir(), "me.png");
        java.nio.file.Files.write(image.toPath(), new byte[] {-119, 80, 78, 71, 13, 10, 26, 10});
        org.robolectric.Shadows.shadowOf(profile).receiveResult(driver.toOtherApps.get(driver.toOtherApps.size() - 1), Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(java.util.List.of(image.getPath()))));
        waitToast(profile.getString(R.string.modify_success));
        String avatar = Store.string(nophone, "avatar", "");
        assertTrue(avatar, avatar.contains("/oss/game-images/images/10078/"));
        assertTrue(SERVER.server().store().find("ossObjects", "key", avatar.substring(avatar.indexOf("/oss/") + 5)) != null);
        // The phone row offers a user without a phone the binding.
        tap(pb.rowTwo);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity");
    }

    /** Settings show the size of what the app keeps in its caches; clearing empties both caches and shows 0; the developer
     *  options open. */
    @Test
    public void settingsClearTheCache() throws java.io.IOException {
        logIn("tester", "pass1234");
        for (java.io.File dir : new java.io.File[] {main.getCacheDir(), main.getExternalCacheDir()}) {
            java.io.File pictures = new java.io.File(dir, "pictures");
            pictures.mkdirs();
            java.nio.file.Files.write(new java.io.File(pictures, "cover.jpg").toPath(), new byte[4096]);
        }
        tap(openMine().settingView);
        Activity settings = waitFor(SETTINGS);
        ActivitySettingBinding sb = bindingOf(settings);
        String empty = android.text.format.Formatter.formatFileSize(settings, 0);
        assertFalse(empty.equals(sb.tvCacheSize.getText().toString()));
        tap(sb.clearCache);
        waitToast(settings.getString(R.string.clear_cache_success));
        assertEquals(empty, sb.tvCacheSize.getText().toString());
        assertEquals(0, main.getCacheDir().listFiles().length);
        assertEquals(0, main.getExternalCacheDir().listFiles().length);
        // The developer-options row opens the developer screen with the app's channel and version.
        tap(sb.viewDeveloper);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.DeveloperActivity");
        waitShown("渠道号：");
    }

    /** The message setting turns the unread numbers off: the message centre's grouped message, with an unread reply, then
     *  shows a dot where its count stood. */
    @Test
    public void messageSettingShowsADotInsteadOfTheUnreadCount() {
        logIn("tester", "pass1234");
        tap(openMine().settingView);
        Activity settings = waitFor(SETTINGS);
        tap(((ActivitySettingBinding) bindingOf(settings)).messageSetting);
        Activity switches = waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.MessageSwitchActivity");
        waitShown("关闭后，我的页面不展示数字提醒");
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivitySwitchSettingBinding) bindingOf(switches)).tbMessageDisplaySwitch);
        waitShown("打开后，我的页面展示数字提醒");
        switches.finish();
        waitFor(SETTINGS);
        settings.finish();
        waitFor(MAIN);
        tap(openMine().messageView);
        waitFor("com.torvenix.pellanix.msgcenter.ui.activity.MessageCenterActivity");
        tapText("系统 2");
        waitShown("账号安全提醒");
        android.view.View row = AppDriver.findText(driver.topActivity().getWindow().getDecorView(), "账号安全提醒");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.red_point).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.red_point_num).getVisibility());
    }

    /** Real name (with the phone's code, as the server asks for this module): a malformed ID number is refused; an adult's is kept, the account verified. */
    @Test
    public void realNameIsCheckedByTheServer() {
        logIn("tester", "pass1234");
        tap(openMine().realNameView);
        Activity realName = waitFor("com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity");
        // The screen fills its fields from the server first; typing before that answer is lost.
        com.torvenix.pellanix.usercenter.vm.RealNameVM vm = new androidx.lifecycle.ViewModelProvider(
                (androidx.lifecycle.ViewModelStoreOwner) realName).get(com.torvenix.pellanix.usercenter.vm.RealNameVM.class);
        waitUntil("the real-name screen did not load", () -> vm.getRealName().getValue() != null);
        type(R.id.edit_text1, "张三");
        type(R.id.edit_text3, "13800000001");
        tap(R.id.text_view2);
        waitToast(realName.getString(R.string.send_identifying_code_to_tel_success));
        type(R.id.edit_text4, LoginJobsTest.smsCodeFor("13800000001"));
        type(R.id.edit_text2, "12345");
        tap(R.id.submit_button);
        waitToast("身份证号码格式错误");
        type(R.id.edit_text2, "11010519491231002X");
        tap(R.id.submit_button);
        waitToast(realName.getString(R.string.real_name_success));
        waitFor(MAIN);
        waitUntil("the Mine tab does not show the user verified",
                () -> main.getString(R.string.be_real_name).equals(openMine().realNameView.getText().toString()));
        JsonObject user = SERVER.server().store().find("users", "username", "tester");
        assertEquals("张三", Store.string(user, "realName", ""));
        assertEquals(1, Store.number(user, "adultStatus", 0));
    }

    /** A verification submitted and not yet passed (the server's status 2): the Mine tab says it is under review and opens the
     *  screen that shows the name and the masked ID number the server keeps, not the form. */
    @Test
    public void aSubmittedRealNameShowsUnderReview() {
        JsonObject user = SERVER.server().store().find("users", "username", "tester");
        user.addProperty("realName", "张三");
        user.addProperty("idCard", "11010519491231002X");
        user.addProperty("authenticationStatus", 2);
        logIn("tester", "pass1234");
        String inReview = main.getString(R.string.real_name_in);
        waitUntil("the Mine tab does not show the review", () -> inReview.equals(openMine().realNameView.getText().toString()));
        tap(openMine().realNameView);
        Activity review = waitFor("com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity");
        waitShown("张三");
        waitShown("1101**********002X");
        waitShown(inReview);
        assertEquals(0L, Store.number(SERVER.server().store().find("users", "username", "tester"), "adultStatus", 0));
        // From account and security, closing the review screen leaves the user unverified.
        review.finish();
        waitFor("com.torvenix.pellanix.mvp.ui.activity.MainActivity");
        tap(openMine().settingView);
        tap(((ActivitySettingBinding) bindingOf(waitFor(SETTINGS))).accountSetting);
        Activity safe = waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBinding ab = bindingOf(safe);
        // The row lets one press through a second of the device's clock.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(safe.findViewById(R.id.relative_authentication));
        tap(((com.torvenix.pellanix.usercenter.databinding.ActivityRealNameAntiAddictionBinding) bindingOf(waitFor(
                "com.torvenix.pellanix.usercenter.ui.activity.RealNameAntiAddictionActivity"))).actionButton);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        assertFalse(safe.getString(R.string.certified).equals(ab.tvRealNameState.getText().toString()));
    }

    /** Account and security shows the bindings of the server's account record (QQ bound, Weibo not); binding Weibo is
     *  refused by its sign-in SDK and WeChat asks for its client, and nothing is bound. */
    @Test
    public void thirdPartyBindingsShowTheAccountAndTheirSdksRefuse() {
        SERVER.server().store().find("users", "username", "tester").addProperty("qqStatus", 1);
        logIn("tester", "pass1234");
        tap(openMine().settingView);
        Activity settings = waitFor(SETTINGS);
        tap(((ActivitySettingBinding) bindingOf(settings)).accountSetting);
        Activity safe = waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityAccountAndSafeBinding ab = bindingOf(safe);
        waitUntil("QQ is not shown bound", () -> safe.getString(R.string.bound).equals(ab.tvQq.getText().toString()));
        assertFalse(ab.relativeQQ.isClickable());
        assertFalse(safe.getString(R.string.bound).equals(ab.tvSina.getText().toString()));
        tap(ab.relativeSina);
        waitUntil("no refusal (last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")",
                () -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("绑定失败"));
        tap(ab.relativeWeChat);
        waitToast("请先安装微信客户端");
        assertFalse(safe.getString(R.string.bound).equals(ab.tvSina.getText().toString()));
        assertFalse(safe.getString(R.string.bound).equals(ab.tvWechat.getText().toString()));
        assertEquals(0L, Store.number(SERVER.server().store().find("users", "username", "tester"), "weiboStatus", 0));
    }

    /** A user without a phone binds one with the code the server sent it; the Mine tab and account and security
     *  then show it, and a change of phone there shows the new one. */
    @Test
    public void bindPhoneTakesTheCodeSentToThatPhone() {
        JsonObject nophone = new JsonObject();
        nophone.addProperty("userId", 10077);
        nophone.addProperty("username", "nophone77");
        nophone.addProperty("password", "pass7777");
        nophone.addProperty("nickname", "无手机");
        SERVER.server().store().add("users", nophone);
        logIn("nophone77", "pass7777");
        tap(openMine().bindPhoneView);
        Activity bind = waitFor("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity");
        com.torvenix.pellanix.usercenter.databinding.ActivityBindTelBinding bb = bindingOf(bind);
        bb.phoneEditText.setText("13800000001");
        tap(bb.sendCodeButton);
        waitToast("该手机号已注册");
        bb.phoneEditText.setText("13900000077");
        tap(bb.sendCodeButton);
        waitToast(bind.getString(R.string.send_identifying_code_to_tel_success));
        bb.codeEditText.setText(LoginJobsTest.smsCodeFor("13900000077"));
        tap(bb.submitButton);
        waitToast(bind.getString(R.string.bind_success));
        waitFor(MAIN);
        waitUntil("the Mine tab still offers to bind a phone", () -> openMine().bindPhoneView.getVisibility() == android.view.View.GONE);
        // Account and security shows the bound phone, and after a change there the new one.
        tap(openMine().settingView);
        tap(((ActivitySettingBinding) bindingOf(waitFor(SETTINGS))).accountSetting);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        waitShown("139****0077");
        tap(R.id.relative_user_phone);
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity");
        org.robolectric.shadows.ShadowToast.reset();
        type(R.id.et_new_tel, "13900000088");
        tap(R.id.btn_send_code);
        waitToast(bind.getString(R.string.send_identifying_code_to_tel_success));
        type(R.id.et_code, LoginJobsTest.smsCodeFor("13900000088"));
        tap(R.id.btn_submit);
        waitToast(bind.getString(R.string.modify_success));
        waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        waitShown("139****0088");
        assertEquals("13900000088", Store.string(SERVER.server().store().find("users", "username", "nophone77"), "phone", ""));
    }

    /** Account and security shows the account; the password changes only with the right old one. */
    @Test
    public void accountAndSecurityChangesThePasswordWithTheOldOne() {
        logIn("tester", "pass1234");
        tap(openMine().settingView);
        Activity settings = waitFor(SETTINGS);
        tap(((ActivitySettingBinding) bindingOf(settings)).accountSetting);
        Activity safe = waitFor("com.torvenix.pellanix.usercenter.ui.activity.setting.AccountAndSafeActivity");
        waitShown("138****0001");
        tap(R.id.relative_change_password);
        Activity edit = waitFor("com.torvenix.pellanix.usercenter.ui.activity.UpdateUserInfoActivity");
        type(R.id.id_et_updatePassword_inputNewPassword, "better2024");
        tap(R.id.submit_button);
        assertEquals(edit.getString(R.string.password_empty),
                ((TextView) edit.findViewById(R.id.id_tv_fragment_updatePassword_showOldPasswordErr)).getText().toString());
        type(R.id.id_et_fragment_updatePassword_inputOldPassword, "notmine1");
        tap(R.id.submit_button);
        waitToast("原密码错误");
        type(R.id.id_et_fragment_updatePassword_inputOldPassword, "pass1234");
        tap(R.id.submit_button);
        waitToast(edit.getString(R.string.modify_success));
        assertEquals("better2024", Store.string(SERVER.server().store().find("users", "username", "tester"), "password", ""));
    }
}
