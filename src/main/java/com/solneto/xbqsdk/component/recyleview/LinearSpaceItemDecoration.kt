package com.solneto.xbqsdk.component.recyleview

/** The callers' name for LinearSpaceDecoration. */
typealias LinearSpaceItemDecoration = LinearSpaceDecoration
