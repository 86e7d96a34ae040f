/*
 * Lists PoiBean search results, each row showing the place name and its address in two text views;
 * the adapter holds no state beyond the items the base adapter keeps.
 */
package com.velmevio.mapvrui2.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemSearchBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqpanorama.PoiBean

//搜索页面adapter
class SearchAdapter : BaseQuickAdapter<PoiBean, BaseViewHolder>(R.layout.item_search){

    override fun convert(holder: BaseViewHolder, item: PoiBean) {
        with(holder){
            val binding=ItemSearchBinding.bind(itemView)
            binding.tvSceneryName.text=item.name
            binding.tvSceneryLocation.text=item.address
        }
    }

}
