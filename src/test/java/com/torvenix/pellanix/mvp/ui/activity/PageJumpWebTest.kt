// Opening a page from a link: PageJumpUtil sends a bm:// link to the screen its key names, and any other
// link to BmWebViewActivity with the platform params appended (the login's token only for the app's own hosts),
// which loads it from the stand-in's H5 domain.
package com.torvenix.pellanix.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.common.PageJumpUtil
import app.constants.AppConstants
import app.env.AppEnv
import app.jump.IntentPageJumpUtil
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class PageJumpWebTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    @After
    fun tearDown() {
        BmBaseActivity.SandBoxAppNoSignVerify = true
        AppConstants.TOKEN = ""
        AppConstants.emptyStr = ""
    }

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun webViews(v: android.view.View, out: MutableList<WebView> = mutableListOf()): List<WebView> {
        if (v is WebView) out += v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) webViews(v.getChildAt(i), out)
        return out
    }

    @Test
    fun aWebLinkOpensTheWebScreenWhichLoadsIt() {
        val host = host()
        val url = SERVER.server().url("h5") + "activity/spring"
        PageJumpUtil.openPage(host, url, null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BmWebViewActivity::class.java.name, intent.component!!.className)
        val sent = intent.getStringExtra("url")!!
        assertTrue(sent, sent.startsWith("$url?"))
        // A Robolectric package carries no signing certificate, so the screen is started behind the app's
        // signature check (BmBaseActivity's own switch off).
        BmBaseActivity.SandBoxAppNoSignVerify = false
        val web = Robolectric.buildActivity(BmWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The page the screen loaded (its web views then run the page's javascript: hooks).
        assertEquals(sent, web.getCurrentUrl())
        assertTrue(webViews(web.window.decorView).isNotEmpty())
        assertTrue(!web.isFinishing)
    }

    @Test
    fun theLoginTokenGoesToTheAppsOwnPagesOnly() {
        val host = host()
        AppConstants.TOKEN = "token-1"
        AppConstants.emptyStr = "token-1"
        PageJumpUtil.openPage(host, SERVER.server().url("h5") + "activity/spring", null)
        assertTrue(shadowOf(host).nextStartedActivity.getStringExtra("url")!!.contains("AccessToken=token-1"))
        PageJumpUtil.openPage(host, "https://news.example.org/spring", null)
        assertTrue(!shadowOf(host).nextStartedActivity.getStringExtra("url")!!.contains("token-1"))
        IntentPageJumpUtil.jumpByType(host, "https://news.example.org/spring", 1, null)
        assertTrue(!shadowOf(host).nextStartedActivity.getStringExtra("url")!!.contains("token-1"))
    }

    @Test
    fun aPageKeyOpensItsScreenWithTheLinksParams() {
        val host = host()
        PageJumpUtil.openPage(host, "bm://page.openService?title=%E5%BC%80%E6%9C%8D&tab=1", null)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("com.torvenix.pellanix.appcenter.ui.activity.openService.OpenServiceActivity", intent.component!!.className)
        assertEquals("开服", intent.getStringExtra("title"))
        assertEquals("1", intent.getStringExtra("tab"))
    }

    @Test
    fun aGameLinkWithoutItsIdOpensNothing() {
        val host = host()
        PageJumpUtil.openPage(host, "bm://app.details?appId=", Bundle().apply { putString("appId", "") })
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
