package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

/**
 * Asks for the products that give this feature.
 */
@Keep
class ProductListDto(val feature: String) : BaseDto()
