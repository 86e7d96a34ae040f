package com.velmevio.mapvrui2.ui

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBActivity

/**
 * Base of the street-view search screen (through Hilt_SearchStreetViewActivity): VBActivity sets
 * the binding named by the concrete activity's type argument as the content, and `context`.
 */
abstract class MapVrBaseActivity<T : ViewBinding> : VBActivity<T>()
