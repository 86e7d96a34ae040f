/*
 * Holds a conversion task's type, state, creation time, optional page range and output files; only
 * failMessage can change after construction.
 */
package com.solneto.xbqsdk.net.docconvert.srv

import androidx.annotation.Keep

import java.sql.Timestamp

@Keep
data class ConvertTask(
    val serverId: Long,
    val convertType: String,
    val convertState: String,
    val createTime: Timestamp,
    var failMessage: String? = null,
    val startPage: Int? = null,
    val endPage: Int? = null,
    val outputFiles: List<ConvertOutFile>?,
)
