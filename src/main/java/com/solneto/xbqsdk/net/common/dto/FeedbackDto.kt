/*
 * Request body carrying one feedback text in content.
 */
package com.solneto.xbqsdk.net.common.dto

import androidx.annotation.Keep
import com.solneto.xbqsdk.net.base.BaseDto

@Keep
class FeedbackDto(val content: String) : BaseDto()
