/*
 * Binds each country name string to an item_country row, creating the view binding over the
 * recycled item view on every bind and setting its text.
 */
package com.velmevio.mapvrui2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemCountryBinding
import com.velmevio.tysdgqdt.R

// 国家adapter
class CountryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_country) {
    override fun convert(holder: BaseViewHolder, item: String) {
        with(holder){
            val binding = ItemCountryBinding.bind(itemView)
            binding.countryNameText.text=item
        }
    }
}
