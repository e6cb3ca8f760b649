package com.torvenix.pellanix.start.legacy;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.user.UserJobRun;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The legacy forum from the Mine tab: the feedback editor's @-user picker, the menu's "我的论坛" (the
 * forum user page, whose follow count lists the followed players) and "个性装扮" (the dress-up screen), each reached as
 * the signed-in tester does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumMineTest extends UserJobRun {

    /** Puts a Mine-tab menu item into the server's "我的服务" group. */
    private static void serverMenu(String name, String jumpUrl) {
        for (JsonElement group : SERVER.server().store().list("menus")) {
            if (!"我的服务".equals(group.getAsJsonObject().get("name").getAsString())) continue;
            JsonArray items = group.getAsJsonObject().getAsJsonArray("childs");
            JsonObject item = items.get(0).getAsJsonObject().deepCopy();
            item.addProperty("id", 90 + items.size());
            item.addProperty("code", "forum_" + items.size());
            item.addProperty("name", name);
            item.addProperty("title", name);
            item.addProperty("jumpUrl", jumpUrl);
            items.add(item);
        }
    }

    /** Taps the Mine tab's menu item showing the name. */
    private void tapMenu(String name) {
        if (!shows(name)) scrollMineTo(name);
        View item = settled(name, () -> AppDriverViews.last(main.getWindow().getDecorView(), name));
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        tap(item);
    }

    @Test
    public void theFeedbackEditorMentionsAFollowedOrAFoundUser() {
        JsonObject traveller = new JsonObject();
        traveller.addProperty("userId", 10003);
        traveller.addProperty("nickname", "星际旅人");
        SERVER.server().store().list("users").add(traveller);
        logIn("tester", "pass1234");
        tapMenu("意见反馈");
        Activity post = waitFor("com.pellanix.forum.ui.AddDiscussActivity");
        tap(post.findViewById(R.id.iv_at));
        // The users the tester follows; a search finds others by name.
        waitFor("com.pellanix.forum.ui.ReplyAddUserActivity");
        waitShown("社区作者");
        type(R.id.et_search_content, "星际");
        tap(R.id.id_ib_include_viewSearch_search);
        waitShown("星际旅人");
        assertTrue(!shows("社区作者"));
        View row = AppDriverViews.last(driver.topActivity().getWindow().getDecorView(), "星际旅人");
        while (row.findViewById(R.id.checkBox) == null) row = (View) row.getParent();
        // Chosen, the user is counted for the editor (which draws a mention with colours the tree hides: not run).
        tap(row.findViewById(R.id.checkBox));
        waitShown("完成(1/5)");
    }

    @Test
    public void aUserTickedInTheListAndAgainInASearchIsCountedOnce() {
        logIn("tester", "pass1234");
        tapMenu("意见反馈");
        Activity post = waitFor("com.pellanix.forum.ui.AddDiscussActivity");
        tap(post.findViewById(R.id.iv_at));
        waitFor("com.pellanix.forum.ui.ReplyAddUserActivity");
        waitShown("社区作者");
        tap(userBox("社区作者"));
        waitShown("完成(1/5)");
        // A search shows the same user again, unticked; ticking it there chooses no second user.
        type(R.id.et_search_content, "社区");
        tap(R.id.id_ib_include_viewSearch_search);
        waitUntil("the search does not show the user unticked", () -> {
            CheckBox box = userBox("社区作者");
            return box != null && box.isShown() && !box.isChecked();
        });
        tap(userBox("社区作者"));
        assertTrue("still one chosen: " + AppDriver.textsShown(driver.topActivity().getWindow().getDecorView()),
                shows("完成(1/5)"));
    }

    /** The tick box of the @-user picker's row showing the name. */
    private CheckBox userBox(String name) {
        View row = AppDriverViews.last(driver.topActivity().getWindow().getDecorView(), name);
        while (row != null && row.findViewById(R.id.checkBox) == null) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        return row == null ? null : row.findViewById(R.id.checkBox);
    }

    @Test
    public void theMenusDressUpShowsTheFramesOnItsPage() {
        JsonObject frame = SERVER.server().store().list("forumHeadFrames").get(0).getAsJsonObject().deepCopy();
        frame.addProperty("id", "63");
        frame.addProperty("name", "深空徽记");
        SERVER.server().store().list("forumHeadFrames").add(frame);
        serverMenu("个性装扮", "bm://page.user.dress.up");
        logIn("tester", "pass1234");
        tapMenu("个性装扮");
        waitFor("com.pellanix.forum.ui.DressUpActivity");
        waitShown("深空徽记");
        waitShown("星河光环");
    }

    @Test
    public void theMenusMyForumOpensTheTestersPageWhoseFollowCountListsTheFollowed() {
        serverMenu("我的论坛", "bm://page.user.community");
        logIn("tester", "pass1234");
        tapMenu("我的论坛");
        waitFor("com.torvenix.forum.user.ui.activity.ForumUserActivity");
        waitShown("发布(2)");
        waitShown("新手开荒攻略");
        tap(driver.topActivity().findViewById(R.id.tv_concerns_num));
        waitFor("com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity");
        waitShown("社区作者");
    }

    @Test
    public void theFollowAndFanCountsOfAUserWithNeitherShowTheEmptyList() {
        for (JsonElement user : SERVER.server().store().list("users")) user.getAsJsonObject().remove("forumFollowing");
        serverMenu("我的论坛", "bm://page.user.community");
        logIn("tester", "pass1234");
        tapMenu("我的论坛");
        waitFor("com.torvenix.forum.user.ui.activity.ForumUserActivity");
        waitShown("发布(2)");
        String empty = main.getString(R.string.no_data_yet);
        tap(driver.topActivity().findViewById(R.id.tv_concerns_num));
        waitFor("com.torvenix.gamevideo.mvp.view.activity.MyAttentionActivity");
        waitShown(empty);
        driver.topActivity().finish();
        waitFor("com.torvenix.forum.user.ui.activity.ForumUserActivity");
        tap(driver.topActivity().findViewById(R.id.tv_fans_num));
        waitFor("com.torvenix.gamevideo.mvp.view.activity.MyFansActivity");
        waitShown(empty);
    }

    /** The views under root showing exactly the text. */
    static final class AppDriverViews {
        static View last(View root, String text) {
            List<View> all = new ArrayList<>();
            collect(root, text, all);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }

        private static void collect(View v, String text, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
        }
    }
}
