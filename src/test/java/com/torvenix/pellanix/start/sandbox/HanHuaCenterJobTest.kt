// From the app's start: the MOD tab's menu opens the localisation centre, which grants the first free
// credits, sells credits for beans (once refusing what the beans don't cover) and gives this month's credits.
package com.torvenix.pellanix.start.sandbox

import android.widget.TextView
import com.torvenix.pellanix.sandbox.R
import com.torvenix.pellanix.sandbox.ui.activity.HanHuaCenterActivity
import com.torvenix.pellanix.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServerRule
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HanHuaCenterJobTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    private val driver = AppDriver(null)

    @Before
    fun setUp() {
        SERVER.server().reset()
        SandboxJobs.loginVerified(SERVER.server())
    }

    @Test
    fun centreGrantsFreeCreditsSellsCreditsForBeansAndGivesTheMonthlyOnes() {
        val fragment = SandboxJobs.openModTab(driver)
        SandboxJobs.tap(fragment.requireView().findViewById(R.id.ib_mod_more))
        SandboxJobs.pickFromPopup(fragment.getString(R.string.han_hua_center))
        assertTrue(driver.stepUntil({ driver.isOnTop(HanHuaCenterActivity::class.java.name) }, Duration.ofSeconds(5)))
        val screen = SandboxJobs.top(driver)
        val count = screen.findViewById<TextView>(R.id.tv_remaining_times_count)

        // First visit: the free grant of 10 credits.
        assertTrue(driver.stepUntil({ driver.dialogView(R.id.tv_free_times) != null }, Duration.ofSeconds(5)))
        assertEquals("获得10次免费汉化次数", (driver.dialogView(R.id.tv_free_times) as TextView).text.toString())
        SandboxJobs.tap(driver.dialogView(R.id.btn_receive))
        assertTrue(driver.stepUntil({ count.text.toString() == "10" }, Duration.ofSeconds(5)))

        // Paying with nothing picked, then for 20 credits (180 beans, more than the 120 held), is refused.
        SandboxJobs.tap(screen.findViewById(R.id.btn_exchange))
        assertEquals("您还未选中商品~", ShadowToast.getTextOfLatestToast())
        SandboxJobs.tapText(driver, "次数20次")
        SandboxJobs.tap(screen.findViewById(R.id.btn_exchange))
        assertEquals("八门豆余额不足", ShadowToast.getTextOfLatestToast())
        // 5 credits for 50 beans.
        SandboxJobs.tapText(driver, "次数5次")
        SandboxJobs.tap(screen.findViewById(R.id.btn_exchange))
        assertTrue(driver.stepUntil({ count.text.toString() == "15" }, Duration.ofSeconds(5)))
        assertEquals("购买成功~", ShadowToast.getTextOfLatestToast())
        assertEquals(70L, Store.number(SERVER.server().store().find("users", "userId", 10001), "bmdNum", 0))

        // This month's 5 credits.
        SandboxJobs.tap(screen.findViewById(R.id.btn_receive))
        assertTrue(driver.stepUntil({ count.text.toString() == "20" }, Duration.ofSeconds(5)))
        assertEquals("本月已领取", screen.findViewById<TextView>(R.id.tv_claim_status).text.toString())
        driver.finishAll()
    }
}
