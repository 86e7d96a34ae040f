/*
 * Base for dialog fragments that inflates the view binding named by the subclass's type argument
 * and returns its root as the fragment view. onCreate asks isFullScreen first and, when true,
 * applies a no-title full-screen style; subclasses cannot override either method.
 */
package com.solneto.xbqsdk.component.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.R
import java.lang.reflect.ParameterizedType

abstract class VBDialog<T : ViewBinding> : DialogFragment() {
    lateinit var binding: T
    abstract fun isFullScreen():Boolean
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog not yet built, and the dialog is built after onCreate, so
        // the check belongs here.
        if(isFullScreen()){
            setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
        }
    }
    final override fun onCreateView(
        inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?
    ): android.view.View {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        // The three-argument inflate with attachToParent false gives the root the container's
        // layout params but leaves attaching to the fragment manager.
        val bindMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.java)
        binding = bindMethod.invoke(null, layoutInflater, container, false) as T
        return binding.root
    }
}
