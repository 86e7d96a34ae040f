/*
 * Maps tab picks on a TabLayout to the measuring mode of the owning CehuiFragment: position 0
 * selects DISTANCE and position 1 selects AREA.
 */
package com.velmevio.mapvrui2.cehui

import com.google.android.material.tabs.TabLayout

/**
 * 测绘Tab选择监听
 */
class CehuiTabListener(private val fragment: CehuiFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.also {
            // Other positions and a null tab are ignored, and reselecting the current tab does not
            // call switchType again.
            when (it.position) {
                0 -> fragment.switchType(CehuiFragment.CehuiType.DISTANCE)
                1 -> fragment.switchType(CehuiFragment.CehuiType.AREA)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
