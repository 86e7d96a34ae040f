/*
 * Both are aliases, not subclasses, so each name is exactly the SDK type at runtime.
 */
package com.velmevio.mapvrui2.ui

import com.solneto.xbqsdk.component.activity.VBActivity
import com.solneto.xbqsdk.component.activity.VBFragment

// The screens' names for the SDK's view-binding bases.
typealias BaseActivity<T> = VBActivity<T>
typealias FragmentBase<T> = VBFragment<T>
