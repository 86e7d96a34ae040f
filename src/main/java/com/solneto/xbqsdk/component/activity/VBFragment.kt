/*
 * Base fragment that finds its view binding class from the subclass's type argument, calls that
 * class's static inflate on the layout inflater and returns the root as the fragment's view,
 * leaving binding set for later use.
 */
package com.solneto.xbqsdk.component.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Keep
open class VBFragment<T : ViewBinding> : Fragment() {
    lateinit var binding: T
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // A subclass must extend VBFragment directly with a concrete binding type, or these casts
        // throw.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        val bindMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        binding = bindMethod.invoke(null, layoutInflater) as T
        return binding.root
    }
}
