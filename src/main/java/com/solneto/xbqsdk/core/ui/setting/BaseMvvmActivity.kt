package com.solneto.xbqsdk.core.ui.setting

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBActivity

/** The setting screens' base: VBActivity under the SDK's other name; the Hilt_ classes that extend it inject. */
open class BaseMvvmActivity<T : ViewBinding> : VBActivity<T>()
