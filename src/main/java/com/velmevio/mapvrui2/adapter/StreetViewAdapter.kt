/*
 * Shows ScenicSpot panoramas as rows with a title, a poster image and a VIP badge.
 */
package com.velmevio.mapvrui2.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemStreetviewBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.net.mapvr.vo.ScenicSpot
import unnamed.DeviceCheck

/**
 * 全景列表适配器
 */
class StreetViewAdapter : BaseQuickAdapter<ScenicSpot, BaseViewHolder>(R.layout.item_streetview) {

    override fun convert(holder: BaseViewHolder, item: ScenicSpot) {
        with(holder) {
            val binding = ItemStreetviewBinding.bind(itemView)
            binding.jiejingTitle.text = item.title
            // The prefix is read from DeviceCheck with a built-in default, and the poster path is
            // appended to it as is.
            val jiejingUrl = DeviceCheck.getString("mapvr_image_url_prefix", "https://api.mapvr-host.example/xlystatic/mapvr/") + item.poster
            Glide.with(context)
                .load(jiejingUrl)
                .into(binding.jiejingImage)

            binding.vipLogo.visibility =
                if (item.isVip && !isFree) View.VISIBLE else View.GONE
        }
    }

    /**
     * Computed on first access and kept for this adapter's life, unlike VideoListAdapter, which
     * asks DeviceCheck on every bind.
     */
    private val isFree by lazy {
        DeviceCheck.isFree()
    }
}
