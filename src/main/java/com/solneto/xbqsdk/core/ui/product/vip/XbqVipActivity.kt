/*
 * Lists the products of the feature in agentId, lets the user check one and pays for it with the
 * type the chooser returns. Membership from DeviceCheck decides whether the before-VIP or the
 * after-VIP panel is visible. A tap on the pay button stores a callback in payCallback, hands it
 * weakly to the injected ActivityPresenterHolder and shows the chooser. The chooser calls back
 * with a PayTypeEnum, and pay in the base class does the rest.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.PopTip
import com.solneto.xbqsdk.databinding.XbqActivityVipBinding
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.ActivityPresenterHolder
import unnamed.DeviceCheck

/**
 * The SDK's VIP page (XbqSdk's default VIP intent): the products of the feature, one checked, paid
 * through the pay-type chooser.
 */
@AndroidEntryPoint
class XbqVipActivity : Hilt_XbqVipActivity() {
    @Inject
    lateinit var orderCheckerSingleton: ActivityPresenterHolder

    lateinit var binding: XbqActivityVipBinding

    /**
     * The adapter's selectedProduct is the only record of which product the user has checked.
     */
    val adapter = XbqVipAdapter()

    /** The chooser holds its callback weakly; this keeps it alive while the page lives. */
    private var payCallback: ((PayTypeEnum) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XbqActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (intent.getSerializableExtra("vipUiData") as XbqVipUIData?)?.let { binding.toolbar.title = it.title }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Checked once at creation; a null agentId is checked as an empty feature id.
        val member = DeviceCheck.hasFeature(agentId ?: "")
        binding.beforeVipPanel.isVisible = !member
        binding.afterVipPanel.isVisible = member

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val old = adapter.selectedProduct
            adapter.selectedProduct = adapter.getItem(position)
            old?.let { adapter.refreshProduct(it) }
            adapter.refreshProduct(adapter.getItem(position))
        }
        binding.payButton.setOnClickListener {
            val product = adapter.selectedProduct
            if (product == null) {
                PopTip.show("请选择要购买的会员")
                return@setOnClickListener
            }
            // The product is captured now, so changing the selection later does not change what
            // this callback pays for.
            payCallback = { payType -> pay(product, payType) }
            orderCheckerSingleton.clear()
            orderCheckerSingleton.callback = WeakReference(payCallback)
            orderCheckerSingleton.show()
        }
        launch {
            // A null agentId asks for the products of an empty id; on failure the server's message
            // is shown and the list stays empty.
            val response = commonApi.getProducts(ProductListDto(agentId ?: ""))
            if (response.success()) adapter.setList(response.data) else PopTip.show(response.message)
        }
    }
}
