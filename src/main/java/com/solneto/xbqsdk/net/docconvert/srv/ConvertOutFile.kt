/*
 * Holds one converted output File with its orderNo; @Keep exempts it from shrinking.
 */
package com.solneto.xbqsdk.net.docconvert.srv

import androidx.annotation.Keep

import java.io.File

@Keep
data class ConvertOutFile(
    val file: File,
    val orderNo: Int,
)
