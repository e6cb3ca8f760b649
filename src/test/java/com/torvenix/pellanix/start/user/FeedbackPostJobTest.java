package com.torvenix.pellanix.start.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellanix.greendaolib.db.AuditPostTableDao;
import com.pellanix.greendaolib.db.SyvimexDBManager;
import com.torvenix.pellanix.forum.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import jp.wasabeef.richeditor.RichEditor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Store;

/** The Mine tab's feedback: the forum's post screen for the feedback board (1365), from the start. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPostJobTest extends UserJobRun {

    static final String ADD_DISCUSS = "com.pellanix.forum.ui.AddDiscussActivity";

    /** A post with a title but no content is refused with the server's message; with content it is kept and opens. */
    @Test
    public void feedbackIsPostedToTheFeedbackBoardAndOpens() {
        logIn("tester", "pass1234");
        tapMenu("意见反馈");
        Activity post = waitFor(ADD_DISCUSS);
        waitUntil("the upload info did not load", () -> post.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        int before = SERVER.server().store().list("forumTopics").size();

        ((EditText) post.findViewById(R.id.add_discuss_title)).setText("打开游戏闪退");
        send(post, () -> ShadowToast.showedToast("请输入内容"));
        assertEquals(before, SERVER.server().store().list("forumTopics").size());

        ((RichEditor) post.findViewById(R.id.RichEditor)).setTextHtml("<p>星河远征进入副本时闪退</p><p>机型：测试机</p>");
        send(post, () -> SERVER.server().store().list("forumTopics").size() == before + 1);
        JsonArray topics = SERVER.server().store().list("forumTopics");
        JsonObject kept = topics.get(topics.size() - 1).getAsJsonObject();
        assertEquals("1365", Store.string(kept, "b_forum_id", ""));
        assertEquals("10001", Store.string(kept, "syvimex_user_id", ""));
        assertEquals("星河远征进入副本时闪退机型：测试机", Store.string(kept, "post_content_introduction", ""));
        // The screen opens the board's newest post, the one just sent.
        waitFor("com.pellanix.forum.ui.TopicActivityForum");
        waitShown("打开游戏闪退");
        assertTrue(post.isFinishing() || post.isDestroyed());
    }

    /** Feedback left with its text is kept as a draft; the next feedback offers it, loads it and sends it. */
    @Test
    public void aDraftLeftOnTheWayOutIsLoadedAndSentNextTime() {
        logIn("tester", "pass1234");
        tapMenu("意见反馈");
        Activity post = waitFor(ADD_DISCUSS);
        waitUntil("the upload info did not load", () -> post.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((EditText) post.findViewById(R.id.add_discuss_title)).setText("充值未到账");
        ((RichEditor) post.findViewById(R.id.RichEditor)).setTextHtml("<p>充值30元后余额没有变化</p>");
        post.onBackPressed();
        driver.step();
        waitShown("是否保存草稿?");
        tapText("确定");
        AuditPostTableDao drafts = SyvimexDBManager.getInstance().getDaoSession().getAuditPostTableDao();
        waitUntil("the draft is not kept", () -> driver.isOnTop(MAIN) && drafts.load(1L) != null
                && "充值未到账".equals(drafts.load(1L).getPost_name()));

        tapMenu("意见反馈");
        waitShown(main.getString(com.torvenix.pellanix.R.string.load_draft));
        tapText(main.getString(com.torvenix.pellanix.R.string.load));
        Activity again = waitFor(ADD_DISCUSS);
        assertEquals("充值未到账", ((EditText) again.findViewById(R.id.add_discuss_title)).getText().toString());
        assertTrue(((RichEditor) again.findViewById(R.id.RichEditor)).getHtml().contains("充值30元后余额没有变化"));
        waitUntil("the upload info did not load", () -> again.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        int before = SERVER.server().store().list("forumTopics").size();
        send(again, () -> SERVER.server().store().list("forumTopics").size() == before + 1);
        JsonArray topics = SERVER.server().store().list("forumTopics");
        assertEquals("充值未到账", Store.string(topics.get(topics.size() - 1).getAsJsonObject(), "post_name", ""));
        waitFor("com.pellanix.forum.ui.TopicActivityForum");
        assertEquals(null, drafts.load(1L));
    }

    /** The send button takes one tap in 1.5 s (wall clock): tap until the app has acted on one. */
    void send(Activity post, java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 20; i++) {
            tap(post.findViewById(R.id.tv_submit));
            if (driver.stepUntil(done, Duration.ofSeconds(2))) return;
        }
        throw new AssertionError("the send was not taken (" + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** Taps the Mine tab's menu item (the last view showing the name; the list stays where it was scrolled to). */
    void tapMenu(String name) {
        if (!shows(name)) scrollMineTo(name);
        View item = settled(name, () -> {
            List<View> all = new ArrayList<>();
            collect(main.getWindow().getDecorView(), name, all);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        });
        while (!item.isClickable() && item.getParent() instanceof View) item = (View) item.getParent();
        tap(item);
    }

    static void collect(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }
}
