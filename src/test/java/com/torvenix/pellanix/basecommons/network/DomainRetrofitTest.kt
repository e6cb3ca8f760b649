package com.torvenix.pellanix.basecommons.network

import app.api.ServiceApi
import app.constants.AppConstants
import app.env.AppEnv
import app.api2.UserCenterApi
import app.repo3.MainRepo
import base.ApiServiceBase
import com.torvenix.pellanix.basecommons.base.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServerRule

/**
 * The app's network layer against the stand-in API server: each domain's Retrofit reaches the server
 * through the base URL the settings give, the signing interceptors pass, and the envelope is read.
 */
@RunWith(RobolectricTestRunner::class)
class DomainRetrofitTest {

    companion object {
        /** A class rule runs before Robolectric creates the Application, so the app's base URLs point at the server. */
        @ClassRule
        @JvmField
        val SERVER = StubServerRule()
    }

    /** What the app's Application does first: keep the application and read the environment's settings. */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appInstance = app
        AppConstants.application = app
        AppEnv.init(AppEnv.PRODUCT)
    }

    @Test
    fun baseUrlsComeFromTheSettings() {
        val base = SERVER.server().baseUrl()
        assertTrue(ApiDomainRetrofit.instance.getBaseUrl().startsWith(base))
        assertTrue(TaurusDomainRetrofit.instance.getBaseUrl().startsWith(base))
        assertTrue(BmUserDomanRetrofit.getInstance1().getBaseUrl().startsWith(base))
        assertTrue(BmLayoutDomainRetrofit.getInstance1().getBaseUrl().startsWith(base))
    }

    @Test
    fun payChannelsComeFromTheTaurusDomain() = runBlocking<Unit> {
        val api = TaurusDomainRetrofit.instance.getApiService(ApiServiceBase::class.java)
        val bean = api.getChannel(mapOf())
        assertEquals(1, bean.status)
        assertNotNull(bean.content)
    }

    @Test
    fun anUnknownOrderIsNoSuccess() = runBlocking<Unit> {
        // UserCenterApi repeats the base's queryOrder; the call reaches the same endpoint.
        val api = TaurusDomainRetrofit.instance.getApiService(UserCenterApi::class.java)
        val answer = api.queryOrder("no-such-order")
        assertNotEquals(ApiResponse.SUCCESS, answer.status)
    }

    @Test
    fun theExitAdIsReadThroughTheRepo() = runBlocking<Unit> {
        val direct = BmLayoutDomainRetrofit.getInstance1().getApiService(ServiceApi::class.java).getExitAdv()
        assertEquals(ApiResponse.SUCCESS, direct.status)
        // MainRepo hands out the data of the same answer through HttpFlowRepo.flowWrapper.
        val viaRepo = MainRepo().getExitDialog().first()
        assertEquals(direct.data()?.pageCode, viaRepo?.pageCode)
    }
}
