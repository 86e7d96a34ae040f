/*
 * Shows VideoSourceVO items as rows with a thumbnail, a title and a VIP badge.
 */
package com.velmevio.mapvrui2.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velmevio.mapvrui2.databinding.ItemLiveBinding
import com.velmevio.tysdgqdt.R
import com.solneto.xbqsdk.net.mapvr.vo.VideoSourceVO
import unnamed.DeviceCheck

/**
 * Description: 直播列表适配器
 */
class VideoListAdapter : BaseQuickAdapter<VideoSourceVO, BaseViewHolder>(R.layout.item_live) {
    override fun convert(holder: BaseViewHolder, item: VideoSourceVO) {
        with(holder) {
            val binding = ItemLiveBinding.bind(itemView)
            // Glide is scoped to the thumbnail view itself rather than to a context.
            Glide.with(binding.thumbImage)
                .load(item.thumbUrl)
                .into(binding.thumbImage)
            binding.titleText.text = item.title

            // The badge appears only when DeviceCheck.isFree() returns false and the item is VIP;
            // isFree is queried again on every bind.
            binding.vipLogoImage.visibility =
                if (!DeviceCheck.isFree() && item.isVip) View.VISIBLE else View.GONE
        }
    }
}
