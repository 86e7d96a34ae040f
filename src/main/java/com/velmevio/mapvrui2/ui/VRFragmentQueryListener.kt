/*
 * Sends SearchView submissions to VRFragment. A non-empty query sets the keyword, resets the page
 * and reloads, while an empty query only shows a tip.
 */
package com.velmevio.mapvrui2.ui

import androidx.appcompat.widget.SearchView
import com.kongzue.dialogx.dialogs.PopTip

/**
 * 搜索监听回调
 */
class VRFragmentQueryListener(val fragment: VRFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query.isNullOrEmpty()) {
            PopTip.show("请输入关键词搜索")
        } else {
            fragment.keyword = query
            fragment.pageIndex = VRFragment.DEFAULT_INDEX
            fragment.loadData()
        }
        return true
    }

    /**
     * Typing never triggers a search, and only submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }
}
