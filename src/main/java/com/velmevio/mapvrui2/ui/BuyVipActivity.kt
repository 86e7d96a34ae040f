/*
 * Shows the VIP purchase screen. It has a horizontal product list loaded through commonapi, a
 * choice between Alipay and WeChat Pay, and a buy button that passes the chosen product and pay
 * type to pay. selectPayType keeps alipaySelected and both option highlights in step. onCreate
 * hides each payment panel according to DeviceCheck config and then sets a default choice.
 * Products are requested in a coroutine after the views are set up, so the list starts empty until
 * the reply arrives.
 */
package com.velmevio.mapvrui2.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.PopTip
import com.velmevio.mapvrui2.adapter.VipAdapter
import com.velmevio.mapvrui2.databinding.ActivityBuyVipBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.component.recyleview.LinearSpaceItemDecoration
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.net.constants.PayTypeEnum
import com.solneto.xbqsdk.net.constants.SysConfigEnum
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CommonApi
import com.blankj.utilcode.util.SizeUtils
import unnamed.DeviceCheck
import unnamed.singleClick

/**
 * 购买会员页面
 */
@AndroidEntryPoint
class BuyVipActivity : Hilt_BuyVipActivity() {

    lateinit var binding: ActivityBuyVipBinding

    @Inject
    lateinit var commonapi: CommonApi

    /**
     * Swaps the checked and unchecked backgrounds and check images so exactly one option looks
     * selected. It needs binding to be inflated first.
     */
    fun selectPayType(alipay: Boolean) {
        alipaySelected = alipay
        if (alipay) {
            binding.alipayOption.setBackgroundResource(R.drawable.shape_checked_corner_orange_rectangle_layout)
            binding.alipayCheck.setImageResource(R.drawable.img_checked)
            binding.wxOption.setBackgroundResource(R.drawable.shape_unchecked_corner_orange_rectangle_layout)
            binding.wxCheck.setImageResource(R.drawable.img_unchecked)
        } else {
            binding.alipayOption.setBackgroundResource(R.drawable.shape_unchecked_corner_orange_rectangle_layout)
            binding.alipayCheck.setImageResource(R.drawable.img_unchecked)
            binding.wxOption.setBackgroundResource(R.drawable.shape_checked_corner_orange_rectangle_layout)
            binding.wxCheck.setImageResource(R.drawable.img_checked)
        }
    }


    /**
     * Read by the buy button: true sends ALIPAY_APP and false sends WXPAY_APP.
     */
    var alipaySelected = false
    val vipAdapter by lazy { VipAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        binding.wxOption.setOnClickListener {
            selectPayType(false)
        }
        binding.alipayOption.setOnClickListener {
            selectPayType(true)
        }

        // Checks itemCount before reading selectedPosition, so an empty list yields null and a tip
        // asks the user to choose a plan.
        binding.buyVip.singleClick {
            val selected =
                if (vipAdapter.itemCount <= 0) null else vipAdapter.getItem(vipAdapter.selectedPosition)
            selected?.also {
                pay(
                    it,
                    if (alipaySelected) PayTypeEnum.ALIPAY_APP else PayTypeEnum.WXPAY_APP,
                )
            } ?: PopTip.show("请选择会员套餐")
        }

        binding.vipList.adapter = vipAdapter
        binding.vipList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.vipList.addItemDecoration(
            LinearSpaceItemDecoration(
                SizeUtils.dp2px(12.0f),
            ),
        )

        // Clicking a card moves the selection that the buy button later reads.
        vipAdapter.setOnItemClickListener { _, _, position ->
            vipAdapter.selectItem(position)
        }

        // Alipay is shown unless config disables it; WeChat Pay is shown only when a WeChat app id
        // is configured.
        val alipayEnabled = !DeviceCheck.getBoolean(SysConfigEnum.DISABLE_ALIPAY)
        val wxpayEnabled = DeviceCheck.getString(SysConfigEnum.WX_APPID).isNotEmpty()
        binding.alipayPanel.visibility =
            if (alipayEnabled) View.VISIBLE else View.GONE
        binding.wxpayPanel.visibility =
            if (wxpayEnabled) View.VISIBLE else View.GONE
        // Defaults to WeChat Pay when it is available, otherwise to Alipay. For example, with an
        // empty WX_APPID, alipaySelected becomes true.
        selectPayType(!wxpayEnabled)



        // Sends "MAP_VR" as the agent id when agentId is null. On failure the server message is
        // shown and the list stays empty.
        launch {
            val list = commonapi.productList(
                ProductListDto(
                    agentId ?: "MAP_VR"
                ),
            )
            if (list.success()) {
                vipAdapter.setList(list.data!!)
            } else {
                PopTip.show(list.message)
            }
        }

        ImmersionBar.with(this).init()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
