/*
 * Inflates the view binding named by a subclass's type argument through its static inflate method
 * and shows its root as the content view, so binding and context are both set once onCreate has
 * run.
 */
package com.solneto.xbqsdk.component.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Keep
open class VBActivity<T : ViewBinding> : AppCompatActivity() {
    lateinit var binding: T
    lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The binding class is read from the direct superclass's first type argument, so a
        // subclass must extend VBActivity with a concrete binding type or these casts throw.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null,layoutInflater) as T
        setContentView(binding.root)
    }

}
