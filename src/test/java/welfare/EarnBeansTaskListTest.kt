// The earn-beans centre's task list: the app's EarnBeansCenterViewModel against the stand-in server.
package welfare

import accounttransaction.SuperValueListTest.Companion.await
import app.constants.AppConstants
import app.env.AppEnv
import com.torvenix.pellanix.basecommons.base.BaseApplication
import com.torvenix.pellanix.welfarecenter.viewmodel.EarnBeansCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule

@RunWith(RobolectricTestRunner::class)
class EarnBeansTaskListTest {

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
    fun tasksAreSortedIntoDailyAndNewUserLists() {
        val vm = EarnBeansCenterViewModel()
        vm.getEarnBeansInfo()
        val info = await(vm.earnBeansInfoLiveData)!!
        assertEquals(listOf("分享游戏", "下载游戏"), info.taskDailyList?.map { it.name })
        assertEquals(listOf("绑定手机"), info.taskNewUserList?.map { it.name })
    }
}
