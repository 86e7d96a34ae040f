/*
 * Binds each ProductVO to one xbq_item_common_product row and marks the row whose product equals
 * selectedProduct as checked and selected. Setting selectedProduct redraws nothing by itself.
 * refreshProduct must be called for every row whose mark changes.
 */
package com.solneto.xbqsdk.core.ui.product.vip

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.databinding.XbqItemCommonProductBinding
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.common.vo.getProductFeatureStr

/** The VIP page's products; the checked row is selectedProduct. */
class XbqVipAdapter : BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.xbq_item_common_product) {
    var selectedProduct: ProductVO? = null

    /** Redraws the product's row. */
    fun refreshProduct(product: ProductVO) {
        // The position is -1 when no equal product is in the current list, and then no row is
        // redrawn.
        val position = getItemPosition(product)
        if (position >= 0) notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        XbqItemCommonProductBinding.bind(holder.itemView).apply {
            // ProductVO is a data class, so this compares values. A BigDecimal price of 1.0 does
            // not equal one of 1.00.
            checkBox.isChecked = item == selectedProduct
            container.isSelected = item == selectedProduct
            price.text = "￥${item.price}"
            oldPrice.text = "￥${item.oldPrice}"
            // The flag is OR'd in, so the view's other paint flags stay set when a recycled row is
            // bound again.
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            name.text = item.name
            description.text = item.description
            features.text = getProductFeatureStr(item, XbqSdk.featureDescriber)
        }
    }
}
