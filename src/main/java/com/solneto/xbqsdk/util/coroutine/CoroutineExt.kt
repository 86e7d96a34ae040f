package com.solneto.xbqsdk.util.coroutine

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> await(block: suspend CoroutineScope.() -> T): T {
    // The block runs on the IO dispatcher; the caller resumes in its own context afterwards.
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            Log.e("lhp", "coroutine await error: ${e.message}")
            // Rethrown wrapped, so callers see a plain Exception whose cause is the original.
            throw Exception(e)
        }
    }
}

/** [await] under the name its callers use: the block on the IO dispatcher. */
suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = await(block)
