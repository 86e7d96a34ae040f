/*
 * Shows the products sold for the feature named in the intent, lets the user pick one, and pays
 * for it through a pay-type chooser. onCreate reads the "feature", "title" and "buyDesc" extras,
 * sets up the list adapter, and fetches products only when a feature was given. The activity
 * writes the adapter's selectedPosition and selectedItem both on row clicks and after loading. The
 * pay button needs a selected item; it opens the chooser, whose choice places the order and, on
 * success, returns RESULT_OK and closes. registWx in onCreate is paired with unregWx in onDestroy.
 */
package com.solneto.xbqsdk.core.ui.product.common

import android.app.Activity
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.core.pay.XbqPayUtils
import com.solneto.xbqsdk.databinding.XbqActivityCommonProductBinding
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ChoosePayTypeDialog
import unnamed.CommonApi

@AndroidEntryPoint
class CommonProductActivity : Hilt_CommonProductActivity<XbqActivityCommonProductBinding>() {
    companion object {
        // 默认选中项
        private const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var xbqPayUtils: XbqPayUtils

    @Inject
    lateinit var commonApi: CommonApi

    private lateinit var adapter: CommonProductAdapter
    private var title = ""
    var feature: String? = null
    var buyDesc: String = ""

    @Inject
    lateinit var choosePayTypeDialog: ChoosePayTypeDialog
    // The pay-type chooser's callback, kept for as long as the page lives (the chooser holds it weakly).
    private var payCallback: ((PayTypeEnum) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration starts here and lasts until onDestroy calls unregWx.
        xbqPayUtils.registWx()
        intent.getStringExtra("feature")?.apply {
            feature = this
        }
        intent.getStringExtra("title")?.apply {
            title = this
        }
        intent.getStringExtra("buyDesc")?.apply {
            buyDesc = this
        }
        // The description row is hidden when the extra is missing or empty.
        binding.tvBuyDesc.isVisible = buyDesc.isNotEmpty()
        binding.tvBuyDesc.text = buyDesc
        // An empty title leaves the toolbar's own title in place.
        if (title.isNotEmpty()) {
            binding.toolbar.title = title
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        adapter = CommonProductAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setEmptyView(R.layout.xbq_empty_view)
        adapter.setOnItemClickListener { _, _, position ->
            // 切换选中项，并刷新原选中项和新选中项
            val oldPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.selectedItem = adapter.getItem(position)
            // The old row must be rebound too, because convert draws the check mark by comparing
            // each item with selectedItem; moving from row 0 to row 2 redraws just rows 0 and 2.
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)
        }
        binding.btnPay.setOnClickListener {
            if (adapter.selectedItem == null) {
                ToastUtils.showShort("请选择要购买的会员")
                return@setOnClickListener
            }
            // The phone number is read when the button is tapped and captured by the callback, so
            // edits made while the chooser is open are not sent.
            val phone = binding.etContactPhone.text.trim().toString()
            // Reading the property again into a local gives the callback a non-null product that
            // later clicks cannot change.
            val productVO = adapter.selectedItem ?: return@setOnClickListener
            choosePayTypeDialog.run {
                clear()
                // Each tap replaces the stored callback, and this field keeps it strongly
                // reachable for the weak reference below.
                payCallback = { payType ->
                    lifecycleScope.launch {
                        val response = xbqPayUtils.confirmCommonProductOrder(
                            productVO.sku,
                            payType,
                            phone,
                            this@CommonProductActivity
                        )
                        // On failure the page stays open so the user can try another pay type.
                        if (response.success()) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showShort(response.message)
                        }
                    }
                }
                callback = WeakReference(payCallback)
                show()
            }
        }
        // With no feature no request is made, and the list shows its empty view.
        if (feature != null) {
            launch {
                val response = commonApi.getProducts(ProductListDto(feature!!))
                if (response.success()) {
                    val products = response.data!!.toMutableList()
                    adapter.setList(products)
                    // The first product is selected by default; an empty list leaves selectedItem
                    // null, so the pay button only shows its toast.
                    if (products.isNotEmpty()) {
                        // On first load oldPosition is already 0, so both notifications redraw row
                        // 0.
                        val oldPosition = adapter.selectedPosition
                        adapter.selectedPosition = DEFAULT_POSITION
                        adapter.selectedItem = adapter.getItem(DEFAULT_POSITION)
                        adapter.notifyItemChanged(oldPosition)
                        adapter.notifyItemChanged(DEFAULT_POSITION)
                    }
                } else {
                    ToastUtils.showShort(response.message)
                }
            }
        }
    }

    override fun onDestroy() {
        xbqPayUtils.unregWx()
        super.onDestroy()
    }
}
