package com.solneto.xbqsdk.net.base

import androidx.annotation.Keep

/**
 * One page of a longer list: the items of the page and the count of all items.
 */
@Keep
class PagedList<T>(val content: List<T> = emptyList(), val totalElements: Long = 0)
