package com.solneto.xbqsdk.net.mapvr.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto
import com.solneto.xbqsdk.net.mapvr.vo.OpenTypeEnum

/**
 * One page (from 0) of scenic spots. An empty keyword or source, an id of 0, international false
 * and a null userUpload or openType do not filter.
 */
@Keep
class SearchScenicSpotDto(
    val page: Int,
    val keyword: String,
    val source: String?,
    val countryId: Long,
    val provinceId: Long,
    val international: Boolean,
    val userUpload: Boolean?,
    val openType: OpenTypeEnum?
) : BaseDto()
