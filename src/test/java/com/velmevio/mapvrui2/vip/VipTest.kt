/*
 * Tests the membership gate, its free trials and the purchase pages under Robolectric, against a
 * local BackendServer on a free port. Before each test, start points XbqSdk at the server,
 * initialises DialogX and loads the server config through UserRepository.initData, so the pages
 * built later read the config that this server serves. Tests that need an account call login
 * first. The gate test counts free trials. The BuyVipActivity, XbqVipActivity and
 * CommonProductActivity tests check product lists, the tips shown when no product is selected, and
 * that an unpaid order gives no access. The polling test marks an order paid on the server and
 * follows the membership through to the Me tab.
 */
package com.velmevio.mapvrui2.vip

import android.content.Intent
import com.velmevio.mapvrui2.waitFor
import com.velmevio.mapvrui2.texts
import unnamed.SpUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.interfaces.BaseDialog
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.core.pay.XbqPayUtils
import com.solneto.xbqsdk.net.common.dto.ConfirmOrderDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.core.ui.product.common.CommonProductActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipUIData
import com.solneto.xbqsdk.net.common.dto.OrderStatusDto
import com.solneto.xbqsdk.net.constants.PayStatusEnum
import com.velmevio.mapvrui2.ui.BuyVipActivity
import com.velmevio.mapvrui2.ui.MainActivity
import com.velmevio.mapvrui2.ui.MeFragment
import com.solneto.xbqsdk.component.bottombar.XbqBottomBar
import androidx.core.view.children
import com.velmevio.tysdgqdt.R
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CommonApi
import unnamed.ConfigMapToken
import unnamed.JsonUtils
import unnamed.DeviceCheck
import unnamed.StorageHolder
import unnamed.UserRepository

/** The VIP gate, the free trials and the VIP purchase against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private lateinit var server: BackendServer
    /**
     * Because it is lazy, the repository is first built inside start, after XbqSdk.serverUrl
     * points at this test's server, and not when the test instance is constructed.
     */
    private val users by lazy { UserRepository(CommonApi.get()) }

    @Before
    fun start() {
        SpUtils.cache.clear() // its instances hold the previous test's preferences
        server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        DialogX.init(XbqSdk.app)
        runBlocking { users.initData() }
    }

    @After
    fun stop() {
        BaseDialog.cleanAll() // DialogX keeps its dialogs in static state
        server.stop()
    }



    /**
     * Every test starts a new server with no accounts, so this registration creates the account,
     * and the login after it must succeed.
     */
    private fun login() = runBlocking {
        users.register("vip-buyer", "secret1")
        assertTrue(users.login("vip-buyer", "secret1").success())
    }

    @Test
    fun nonMemberIsGatedThenTrialsCountDownThenTheVipPageOpens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ran = 0
        // There are four rounds, with it running from 0 to 3. In each round the hint shows while
        // ran still equals it, and clicking the hint's button runs the callback in rounds 0 to 2,
        // bringing ran to 1, 2 and 3. In round 3 the click opens the membership page instead.
        repeat(4) {
            ensureVipHintForActivity("test_gate", { ran++ }, "需要会员", activity)
            waitFor("the VIP hint") { activity.window.decorView.findViewById<View>(R.id.btn_vip_hint_buy) != null }
            assertTrue(texts(activity.window.decorView).contains("需要会员"))
            assertEquals(it, ran) // the hint alone runs nothing
            activity.window.decorView.findViewById<View>(R.id.btn_vip_hint_buy)!!.performClick()
            waitFor("the hint to close") { activity.window.decorView.findViewById<View>(R.id.btn_vip_hint_buy) == null }
        }
        // FREE_TRIALS is 3: three uses counted for this place, then the fourth opens the VIP page instead.
        assertEquals(3, ran)
        // The trial count is stored under use_amount joined to the gate name, here
        // use_amounttest_gate. It is read as a Number and converted to compare.
        assertEquals(3, (StorageHolder.repository.cache["use_amounttest_gate"] as Number).toInt())
        // The membership page is started for a result, so the test reads it from the
        // started-for-result record and not from nextStartedActivity.
        val vipPage = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(vipPage) // MapApp's VIP page, for the gate's feature
        assertEquals(BuyVipActivity::class.java.name, vipPage.intent.component!!.className)
        assertEquals("MAP_VR", vipPage.intent.getStringExtra("feature"))
    }

    @Test
    fun buyVipListsPackagesRefusesNoneAndAnAlipayOrderEndsUnpaid() {
        login()
        val none = Robolectric.buildActivity(BuyVipActivity::class.java,
            Intent().putExtra("feature", "NO_SUCH_FEATURE")).setup().get()
        // The server lists no products for a feature that no product names, so the list stays
        // empty. The test waits until the page is empty but still open, then expects the
        // choose-a-package tip when buying.
        waitFor("the empty list") { none.vipAdapter.itemCount == 0 && !none.isFinishing }
        none.binding.buyVip.performClick()
        waitFor("the tip") { texts(none.window.decorView).contains("请选择会员套餐") }

        val buy = Robolectric.buildActivity(BuyVipActivity::class.java, Intent().putExtra("feature", "MAP_VR")).setup().get()
        // The three packages are those the server's product data gives for MAP_VR, in the order it
        // returns them.
        waitFor("the packages") { buy.vipAdapter.itemCount == 3 }
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), buy.vipAdapter.data.map { it.name })
        assertEquals(View.VISIBLE, buy.binding.alipayPanel.visibility)
        assertEquals(View.GONE, buy.binding.wxpayPanel.visibility) // no WX_APPID in the config
        buy.binding.buyVip.performClick()
        // Under Robolectric no payment app exists: the SDK answers with a failure, shown as a tip.
        val before = texts(buy.window.decorView)
        waitFor("the payment to end") { texts(buy.window.decorView).size > before.size }
        assertFalse(buy.isFinishing)
        assertFalse(hasMapVrAccess())
        // Order numbers count up from 1000 on a new server and the first increment gives 1001, so
        // this is the order just placed. NOTPAY shows that nothing marked it paid.
        val order = runBlocking { CommonApi.get().getOrderStatus(OrderStatusDto("NO1001")) } // the stand-in's first order
        assertEquals(PayStatusEnum.NOTPAY, order.data!!.payStatus)
    }

    @Test
    fun aWeChatOrderWithoutWeChatEndsUnpaid() {
        login()
        // A server config that offers WeChat Pay (the stand-in's has no WX_APPID)
        val configs = SpUtils.getInstance(DeviceCheck.SP_NAME)
        val stored: Map<String, String> = JsonUtils.getGson().fromJson(configs.getString(DeviceCheck.KEY_CONFIGS, null), ConfigMapToken().type)
        configs.put(DeviceCheck.KEY_CONFIGS, JsonUtils.toJson(stored + ("WX_APPID" to "wx-stand-in")), true)

        val buy = Robolectric.buildActivity(BuyVipActivity::class.java, Intent().putExtra("feature", "MAP_VR")).setup().get()
        waitFor("the packages") { buy.vipAdapter.itemCount == 3 }
        assertEquals(View.VISIBLE, buy.binding.wxpayPanel.visibility)
        buy.binding.wxOption.performClick()
        buy.binding.buyVip.performClick()
        // The order is placed and handed to WeChat, which is not installed here
        waitFor("the WeChat tip") { texts(buy.window.decorView).contains("无法打开微信支付，请确认已安装微信") }
        assertFalse(hasMapVrAccess())
        val order = runBlocking { CommonApi.get().getOrderStatus(OrderStatusDto("NO1001")) }
        assertEquals(PayStatusEnum.NOTPAY, order.data!!.payStatus)
    }

    @Test
    fun sdkVipPageAndCommonProductPageListTheirProductsAndRunTheSameFlow() {
        login()
        val app = XbqSdk.app
        val sdkPage = Intent(app, XbqVipActivity::class.java).putExtra("feature", "MAP_VR")
            .putExtra("vipUiData", XbqVipUIData("MAP_VR", "解锁VIP特权")) // as the SDK's own VIP factory puts them
        val vip = Robolectric.buildActivity(XbqVipActivity::class.java, sdkPage).setup().get()
        waitFor("the SDK page's products") { vip.adapter.itemCount == 3 }
        // The test expects the toolbar title to come from the XbqVipUIData passed in the intent.
        assertEquals("解锁VIP特权", vip.binding.toolbar.title)
        vip.binding.payButton.performClick() // nothing checked yet
        waitFor("the tip") { texts(vip.window.decorView).contains("请选择要购买的会员") }

        val intent = Intent(app, CommonProductActivity::class.java).putExtra("feature", "MAP_VR").putExtra("title", "购买")
        val product = Robolectric.buildActivity(CommonProductActivity::class.java, intent).setup().get()
        waitFor("the products") { product.binding.recyclerView.adapter!!.itemCount == 3 }
        product.binding.btnPay.performClick() // the first product is preselected
        // The chooser's WeChat button is expected to be hidden, because in this test neither the
        // server config nor the stored one has a WX_APPID.
        waitFor("the pay-type chooser") { product.window.decorView.findViewById<View>(com.solneto.xbqsdk.R.id.btnAlipay) != null }
        assertEquals(View.GONE, product.window.decorView.findViewById<View>(com.solneto.xbqsdk.R.id.btnWxpay)!!.visibility)
        System.gc() // the chooser holds the page's callback weakly: the page keeps it
        product.window.decorView.findViewById<View>(com.solneto.xbqsdk.R.id.btnAlipay)!!.performClick()
        // On this page a toast marks the end of the payment, not a tip in the window.
        waitFor("the payment to end") { ShadowToast.getLatestToast() != null }
        assertFalse(product.isFinishing)
        assertFalse(hasMapVrAccess())
    }

    @Test
    fun pollingSeesTheTestsPaymentRefreshesTheMemberAndOpensTheGate() = runBlocking {
        login()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val api = CommonApi.get()
        // The order is placed straight through the API. The server only requires a logged-in user
        // and a product with that SKU, and it numbers the order as with the pages.
        val orderNo = api.confirmOrder(ConfirmOrderDto("MAP_VR_YEAR", PayTypeEnum.ALIPAY_APP, "", "", BigDecimal.ZERO, "")).data!!.orderNo
        val payUtils = XbqPayUtils(activity, api)
        val polling = async(kotlinx.coroutines.Dispatchers.IO) { payUtils.fetchOrderStatus(orderNo) }
        // After one second the poll must still be running, because the server keeps the order
        // NOTPAY until markPaid. markPaid sets PAID and the paid time, and the next poll sees
        // them.
        Thread.sleep(1000)
        assertFalse(polling.isCompleted) // unpaid: still polling
        server.markPaid(orderNo)
        assertTrue(polling.await().success())
        // The server's member info now lists MAP_VR from the paid order, and the test expects the
        // successful poll to have loaded it. The gate then runs its callback at once, with no hint
        // and no trial counted.
        assertTrue(DeviceCheck.hasFeature("MAP_VR"))
        var ran = false
        ensureVipHintForActivity("test_gate", { ran = true }, "", activity)
        assertTrue(ran)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each child of the bottom bar carries an ItemBean tag, and the one titled 我的 is the Me
        // tab.
        main.binding.tab.children.first { (it.tag as XbqBottomBar.ItemBean).title == "我的" }.performClick()
        waitFor("Me") { main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().first()
        // A member whose order is paid sees the VIP label, and the buy panel is hidden.
        assertEquals("VIP用户", me.binding.tvVipDesc.text.toString())
        assertEquals(View.GONE, me.binding.buyVipPanel.visibility)
    }
}
