package com.solneto.xbqsdk.core.ui.product.common

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBActivity

/** The SDK's base for binding pages (CommonProductActivity through Hilt_CommonProductActivity). */
abstract class XbqBaseBindingActivity<T : ViewBinding> : VBActivity<T>()
