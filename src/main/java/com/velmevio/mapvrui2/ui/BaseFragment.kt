package com.velmevio.mapvrui2.ui

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBFragment

/**
 * Base of the Discover and live fragments (through their Hilt_ bases): VBFragment inflates the
 * binding named by the concrete fragment's type argument.
 */
abstract class BaseFragment<T : ViewBinding> : VBFragment<T>()
