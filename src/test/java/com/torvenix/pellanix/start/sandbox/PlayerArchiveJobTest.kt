// From the app's start: the Mine tab's "玩家存档" entry (a menu item the server sends, bm://page.playerArchiveList)
// opens the players' shared saves of all games, newest or hottest first, and filters them by tag.
package com.torvenix.pellanix.start.sandbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torvenix.pellanix.R
import com.torvenix.pellanix.sandbox.ui.activity.cloud.PlayerArchiveActivity
import com.torvenix.pellanix.start.AppDriver
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torvenix.pellanix.start.user.UserJobRun
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerArchiveJobTest : UserJobRun() {

    override fun beforeStart() {
        // A tag no save on shelf carries.
        SERVER.server().store().add("archiveTags", JsonObject().apply { addProperty("id", 4); addProperty("title", "速通") })
    }

    private fun pager() = SandboxJobs.top(driver).findViewById<ViewPager>(R.id.vp_player)

    /** The saves the shown page lists: "title / game" of each row. */
    private fun rows(): List<String> {
        val page = (pager().adapter as SectionsPagerAdapter).getItem(pager().currentItem).view ?: return emptyList()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until (list.adapter?.itemCount ?: 0)).map { SandboxJobs.row(list, it) }.filter { it.findViewById<View>(R.id.tv_cloud_archive_name) != null }
            .map { it.findViewById<TextView>(R.id.tv_cloud_archive_name).text.toString() + " / " + it.findViewById<TextView>(R.id.tv_game_name).text }
    }

    private fun waitRows(expected: List<String>) =
        assertTrue("rows: ${rows()}", driver.stepUntil({ rows() == expected }, Duration.ofSeconds(10)))

    /** The tag popup: taps the named tags (each tap turns one on or off), then confirms. */
    private fun chooseTags(vararg names: String) {
        SandboxJobs.tap(SandboxJobs.top(driver).findViewById(R.id.tag_tv))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val tags = popup.contentView.findViewById<RecyclerView>(R.id.rv_item_select)
        assertTrue(driver.stepUntil({ tags.adapter?.itemCount == 4 }, Duration.ofSeconds(5)))
        for (name in names) {
            SandboxJobs.tap(SandboxJobs.rowWith(tags, name))
            driver.step()
        }
        SandboxJobs.tap(popup.contentView.findViewById(R.id.determine_tv))
        driver.step()
        assertTrue(!popup.isShowing)
    }

    /**
     * Taps the Mine tab's menu entry. The menu is drawn anew when a later answer of the server arrives (after the login
     * it is asked for more than once), which can take the row seen away from the screen before it is touched: the user
     * then taps the entry as it shows now.
     */
    private fun tapMenuEntry(text: String) {
        for (attempt in 1..5) {
            try {
                SandboxJobs.tapText(driver, text)
                return
            } catch (e: AssertionError) {
                if (attempt == 5 || e.message?.contains("in a window false") != true) throw e
                driver.step()
            }
        }
    }

    @Test
    fun theMineTabsEntryListsEveryGamesSharedSavesAndFiltersThemByTag() {
        // The Mine tab's menu, as the server sends it to a logged-in user, holds the entry; it opens the players' saves.
        logIn("tester", "pass1234")
        scrollMineTo("玩家存档")
        tapMenuEntry("玩家存档")
        assertTrue(driver.stepUntil({ driver.isOnTop(PlayerArchiveActivity::class.java.name) }, Duration.ofSeconds(10)))

        // Newest first: the saves on shelf of two games; those under review are not listed.
        waitRows(listOf("方块乐园全解锁 / 方块乐园MOD版", "龙纹传说无限金币 / 龙纹传说MOD版", "龙纹传说通关存档 / 龙纹传说MOD版"))
        // Hottest first.
        SandboxJobs.tapText(driver, "最热")
        driver.step()
        assertEquals(1, pager().currentItem)
        waitRows(listOf("龙纹传说通关存档 / 龙纹传说MOD版", "龙纹传说无限金币 / 龙纹传说MOD版", "方块乐园全解锁 / 方块乐园MOD版"))

        // A tag keeps the saves carrying it; the label names it.
        chooseTags("无限金币")
        waitRows(listOf("龙纹传说无限金币 / 龙纹传说MOD版"))
        assertEquals("无限金币", SandboxJobs.top(driver).findViewById<TextView>(R.id.tag_tv).text.toString())

        // A tag no save carries: the page says there is nothing, and lists none of the earlier saves.
        chooseTags("无限金币", "速通")
        assertTrue(driver.stepUntil({ rows().isEmpty() && AppDriver.findText(SandboxJobs.top(driver).window.decorView, "暂无数据") != null },
            Duration.ofSeconds(10)))
        assertEquals("速通", SandboxJobs.top(driver).findViewById<TextView>(R.id.tag_tv).text.toString())
    }
}
