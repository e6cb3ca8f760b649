package com.torvenix.pellanix.start.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.torvenix.pellanix.R;
import com.torvenix.pellanix.start.AppDriver;
import com.torvenix.pellanix.start.AppStartRun;
import java.time.Duration;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServerRule;

/** The game-library tab's tabbed lists (layout page multi-tab-mod), each its data set's games, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class GameLibraryJobTest {

    @ClassRule public static final StubServerRule SERVER = new StubServerRule();

    @Test
    public void libraryTabsShowTheirDataSetsGames() {
        SERVER.server().reset();
        AppDriver driver = new AppDriver(null);
        Activity main = driver.startToMain();
        AppDriver.tap(((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(1));

        // 热门 (data set lib-hot) first, then 新游 (lib-new): each page its own games
        View library = Screens.fragmentView(main, "AppCommonIndicatorFragment");
        ViewPager pages = library.findViewById(R.id.vp_fragmentContainer);
        assertTrue(driver.stepUntil(() -> AppStartRun.shownOf(page(pages, 0), List.of("星河远征", "像素农场", "迷雾侦探")).size() == 3,
                Duration.ofSeconds(20)));
        assertEquals(List.of(), AppStartRun.shownOf(page(pages, 0), List.of("三国棋局")));
        AppDriver.tap(AppDriver.findText(library.findViewById(R.id.mi_magicIndicator), "新游"));
        assertTrue(driver.stepUntil(() -> pages.getCurrentItem() == 1
                && AppStartRun.shownOf(page(pages, 1), List.of("三国棋局", "海岛求生")).size() == 2, Duration.ofSeconds(10)));
        driver.finishAll();
    }

    private static View page(ViewPager pages, int index) {
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(index).getView();
    }
}
