package com.velmevio.mapvrui2.ui

import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.component.activity.VBFragment

/**
 * ViewBinding 的 Fragment 基类（binding 由 VBFragment 按泛型参数创建）
 */
abstract class FragmentBase<T : ViewBinding> : VBFragment<T>()
