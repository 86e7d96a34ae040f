/*
 * Filters Toolbar menu clicks so that the subclass, or the lambda passed to the extension, only
 * sees a click that comes at least 300 ms after the previous one; each listener instance keeps its
 * own last-click time.
 */
package com.solneto.xbqsdk.util.click

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

/**
 * ToolBar 菜单按钮防抖点击监听器，如果两次点击间隔小于300毫秒，这只响应第一次
 */
abstract class DebouncedMenuItemClickListener: Toolbar.OnMenuItemClickListener {

    private val debounceIntervalMillis = 300L          // 防抖间隔
    private var lastClickTime: Long = -1               // 上次点击时间

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastClickTime == -1L || currentTimeMillis >= lastClickTime + debounceIntervalMillis) {
            onDebouncedClick(item)
        }
        // This is updated on every click, even a suppressed one, so rapid tapping keeps extending
        // the quiet window: taps at 0, 200 and 400 ms fire only at 0.
        lastClickTime = currentTimeMillis

        return true
    }

    /**
     * 点击菜单时触发
     */
    abstract fun onDebouncedClick(item: MenuItem)
}

inline fun Toolbar.setOnMenuItemDebouncedClickListener(crossinline onClick: (MenuItem) -> Unit) {
    setOnMenuItemClickListener(object : DebouncedMenuItemClickListener() {
        override fun onDebouncedClick(item: MenuItem) {
            onClick(item)
        }
    })
}
