package com.torvenix.pellanix.start.home;

import com.torvenix.pellanix.start.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.user.UserJobRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the app's start: a QQ mini-game found by the home tab's search asks for WeChat authorisation before it
 * starts; agreeing meets the WeChat stand-in, which is not installed, so the app says so and no game starts (no
 * mini-game screen opens: the SDK starts one only for a user with a WeChat sign-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class QqMiniGameJobTest extends UserJobRun {

    @Test
    public void aMiniGameAsksForWeChatWhichIsNotInstalled() {
        AppDriver.tap(main.findViewById(R.id.iv_home_search));
        waitFor("com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity");
        EditText box = driver.topActivity().findViewById(R.id.et_search_content);
        box.setText("星星");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShown("星星消除");
        waitShown("开始玩");
        String search = driver.topActivity().getClass().getName();

        tapText("开始玩");
        waitUntil("no WeChat authorisation is asked", () -> driver.showingDialog() != null && shows("授权微信后即可体验"));
        tapText("确定");
        waitToast("请先安装微信客户端");
        assertNull(driver.showingDialog());
        assertEquals(search, driver.topActivity().getClass().getName());
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
