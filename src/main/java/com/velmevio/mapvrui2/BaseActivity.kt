package com.velmevio.mapvrui2

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBActivity

/**
 * The welcome screen's base: the layout's binding, inflated by VBActivity from the subclass's type
 * argument.
 */
open class BaseActivity<T : ViewBinding> : VBActivity<T>()
