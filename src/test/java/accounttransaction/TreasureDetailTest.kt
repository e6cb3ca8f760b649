// Take-treasure: the detail page's TreasureDetailViewModel against the stand-in server.
package accounttransaction

import accounttransaction.SuperValueListTest.Companion.await
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class TreasureDetailTest {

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

    @Test
    fun theTreasureOfTheIntentIsShown() {
        val vm = TreasureDetailViewModel()
        vm.treasureId = "801"
        vm.getTreasureDetail()
        val detail = await(vm.treasureDetailData)!!
        assertEquals("T801", detail.goodsNo)
        assertEquals(100, detail.remainNum)
        assertEquals(0, detail.buyTreasureNum)
    }

    @Test
    fun buyingLuckyNumbersLoggedOutIsRefused() {
        val vm = TreasureDetailViewModel()
        vm.treasureId = "T801"
        vm.buyTreasure(1)
        assertEquals("登录已失效，请重新登录", await(vm.errorMessage))
    }
}
