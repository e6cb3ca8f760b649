// Searching the uploaders of UP resources: the app's UpUserVM against the stand-in server.
package zalroren

import accounttransaction.SuperValueListTest.Companion.await
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.zalroren.viewModel.UpUserVM
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class UpUserSearchTest {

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
    fun uploadersAreFoundByNickname() {
        val vm = UpUserVM()
        vm.keyword = "社区"
        vm.refresh()
        val users = await(vm.dataList)!!
        assertEquals(listOf(10002L), users.map { it.id })
        assertEquals("社区作者", users[0].userDetail?.nickname)
    }
}
