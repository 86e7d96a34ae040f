package com.velmevio.mapvrui2.ui

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBActivity

/**
 * The screens' base: the layout's binding and the context, set up by VBActivity from the
 * subclass's type argument.
 */
open class BaseActivity<T : ViewBinding> : VBActivity<T>()
