/*
 * Launches blocks in a LifecycleOwner's lifecycleScope, so they are cancelled along with that
 * lifecycle; the two-argument form delegates to the extension with the default context and start.
 */
package com.solneto.xbqsdk.util.coroutine

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 协程辅助工具类
 */
fun LifecycleOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(context, start = start) {
        // Any Exception is logged under the tag "lhp" and swallowed, so it does not fail the
        // returned Job or reach the scope's handler.
        try {
            block.invoke(this)
        } catch (e: Exception) {
            // 方便查看错误信息
            Log.e("lhp", "couroutine launch: ${e.message}")
        }
    }
}

/**
 * The form `launch(this) { }` that some screens call: [launch] on [owner].
 */
fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.launch(block = block)
