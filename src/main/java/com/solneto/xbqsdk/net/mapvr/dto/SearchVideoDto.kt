package com.solneto.xbqsdk.net.mapvr.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * One page (from 0) of live videos; an empty keyword or category does not filter.
 */
@Keep
class SearchVideoDto(val page: Int, val pageSize: Int, val keyword: String, val category: String) : BaseDto()
