/*
 * Shows Country items as rows with the country name and a picture that Glide loads from picimage
 * into the row image.
 */
package com.velmevio.mapvrui2.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemMoreCountryRecyclerviewBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.net.mapvr.vo.Country

//更多国家adapter
class MoreCountryAdapter : BaseQuickAdapter<Country, BaseViewHolder>(R.layout.item_more_country_recyclerview) {
    override fun convert(holder: BaseViewHolder, item: Country) {
      with(holder){
          val binding = ItemMoreCountryRecyclerviewBinding.bind(itemView)
          binding.countryNameText.text = item.name
          // Each rebind starts a new Glide load into the same ImageView, which replaces the
          // request left by a recycled row.
          Glide.with(context)
              .load(item.picimage)
              .into(binding.countryImage)

      }
    }
}
