/*
 * Lists ProductVO plans with price and name, keeping one selected row whose card is marked
 * selected; selectItem moves the mark and rebinds every row.
 */
package com.velmevio.mapvrui2.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemVipBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.net.common.vo.ProductVO

class VipAdapter : BaseQuickAdapter<ProductVO, BaseViewHolder>(R.layout.item_vip) {
    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    var selectedPosition = 0

    /** Checks the row at this position and redraws the list. */
    fun selectItem(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
    override fun convert(holder: BaseViewHolder, item: ProductVO) {
        holder.apply {
            val index = holder.adapterPosition
            val binding = ItemVipBinding.bind(itemView)
            binding.tvPrice.text = item.price.toString()
            binding.tvName.text = item.name

            binding.cardView.isSelected = index == selectedPosition
            // The tvAdd view is shown on row 0 only, whichever row is selected.
            binding.tvAdd.visibility = if (index == 0) View.VISIBLE else View.GONE
        }
    }
}
