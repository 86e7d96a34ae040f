package unnamed

import backend.BackendServer
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.constants.PayStatusEnum
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.net.mapvr.dto.SearchScenicSpotDto
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account, content and config calls against the running stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerSideTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        XbqSdk.xlyServerUrl = "xly/webcloud/"
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun registerLoginPayDelete() = runBlocking {
        val api = CommonApi.get()
        val users = UserRepository(api)
        assertTrue(users.register("alice", "secret1").success())
        assertFalse(users.login("alice", "wrong").success())
        assertFalse(DeviceCheck.isLogin())
        assertTrue(users.login("alice", "secret1").success())
        assertTrue(DeviceCheck.isLoggedIn())

        // The VIP gate: nothing until the order's payment has arrived.
        val orderNo = api.confirmOrder(ConfirmOrderDto("MAP_VR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, "")).data!!.orderNo
        users.loadUser()
        assertEquals(PayStatusEnum.NOTPAY, api.getOrderStatus(OrderStatusDto(orderNo)).data!!.payStatus)
        assertFalse(DeviceCheck.hasVipAccess())
        server.markPaid(orderNo)
        users.loadUser()
        assertTrue(DeviceCheck.hasFeature("MAP_VR"))

        assertFalse(users.deleteAccount("wrong").success())
        assertTrue(users.deleteAccount("secret1").success())
        assertFalse(DeviceCheck.isLogin())
        assertFalse(users.login("alice", "secret1").success())
    }

    @Test
    fun countriesAndAScenicSpotPage() = runBlocking {
        val api = MapVrApi.get()
        assertEquals(listOf("中国", "西班牙", "法国", "日本", "意大利"), api.listCountries(BaseDto()).data!!.map { it.name })
        val france = api.searchScenicSpots(SearchScenicSpotDto(0, "", "", 3L, 0L, false, null, null)).data!!
        assertEquals(2L, france.totalElements)
        assertEquals(listOf("埃菲尔铁塔", "卢浮宫"), france.content.map { it.name })
    }

    @Test
    fun configReadThroughDeviceCheck() = runBlocking {
        UserRepository(CommonApi.get()).initData()
        assertEquals("3", DeviceCheck.getSysConfig(SysConfigEnum.FREE_TRIALS))
        assertFalse(DeviceCheck.isRestricted())
        assertEquals(
            server.baseUrl() + "baidu/place_abroad/suggestion?query=%s&output=json",
            DeviceCheck.getString("mapvr_baidu_world_search_url", "")
        )
        assertEquals("off", DeviceCheck.getParam("no_such_key", "off"))
    }
}
