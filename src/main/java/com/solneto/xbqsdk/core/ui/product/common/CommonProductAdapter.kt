/*
 * Binds each ProductVO to a row that shows prices, name, description and feature text, and checks
 * the row equal to selectedItem. The activity sets both selection fields, and this adapter only
 * reads them when binding.
 */
package com.solneto.xbqsdk.core.ui.product.common

import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solneto.xbqsdk.R
import com.solneto.xbqsdk.XbqSdk
import com.solneto.xbqsdk.databinding.XbqItemCommonProductBinding
import com.solneto.xbqsdk.net.common.vo.ProductVO
import com.solneto.xbqsdk.net.common.vo.getProductFeatureStr

class CommonProductAdapter :
    BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.xbq_item_common_product) {

    /**
     * The activity uses this only to know which row to refresh; it starts at 0 before anything
     * loads.
     */
    var selectedPosition = 0
    var selectedItem: ProductVO? = null

    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        XbqItemCommonProductBinding.bind(holder.itemView).apply {
            // Selection is matched with ==, so it follows ProductVO's equals rather than the row
            // position.
            checkBox.isChecked = item == selectedItem
            container.isSelected = item == selectedItem
            price.text = "￥${item.price}"
            oldPrice.text = "￥${item.oldPrice}"
            // OR adds the strike-through on top of the existing flags.
            oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            name.text = item.name
            description.text = item.description
            features.text =
                getProductFeatureStr(productVO = item, featureDescriber = XbqSdk.featureDescriber)
        }
    }
}
