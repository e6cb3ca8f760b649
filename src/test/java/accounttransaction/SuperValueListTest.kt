// The super-value accounts of the trading market: the app's SuperValueViewModel against the stand-in server.
package accounttransaction

import android.os.Looper
import androidx.lifecycle.LiveData
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.accounttransaction.viewModel.SuperValueViewModel
import com.torvenix.pellanix.basecommons.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class SuperValueListTest {

    companion object {
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()

        /** Runs the main looper until the live data holds a value (the request itself runs on OkHttp's threads). */
        fun <T> await(live: LiveData<T>): T? {
            val end = System.currentTimeMillis() + 10_000
            while (live.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return live.value
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    @Test
    fun accountsOnSaleAreListed() {
        val vm = SuperValueViewModel()
        vm.refresh()
        val list = await(vm.dataList)!!
        assertEquals(listOf(701L), list.map { it.id })
        assertEquals("像素农场", list[0].appInfo?.app?.name)
        assertEquals(800L, list[0].price)
    }

    @Test
    fun aPriceRangeBelowTheAccountShowsTheEmptyPage() {
        val vm = SuperValueViewModel()
        vm.endAmount = 799
        vm.refresh()
        assertEquals(Unit, await(vm.emptyState))
        assertNull(vm.dataList.value)
    }
}
