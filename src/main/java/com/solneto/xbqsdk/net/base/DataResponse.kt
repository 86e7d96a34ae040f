/*
 * Adds a typed payload to ApiResponse. success fills data and leaves code and message as
 * ApiResponse sets them. fail leaves data null.
 */
package com.solneto.xbqsdk.net.base

import androidx.annotation.Keep

/**
 * An ApiResponse that carries the payload of a successful call in data.
 */
@Keep
class DataResponse<T> : ApiResponse() {
    var data: T? = null

    companion object {
        /** A failure with code 505, as ApiResponse.fail gives. */
        fun <T> fail(message: String?): DataResponse<T> = DataResponse<T>().apply {
            code = 505
            this.message = message
        }

        fun <T> success(data: T): DataResponse<T> = DataResponse<T>().apply { this.data = data }
    }
}
