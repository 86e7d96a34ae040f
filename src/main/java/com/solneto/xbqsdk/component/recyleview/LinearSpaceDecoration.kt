/*
 * Gives each item of a single-line RecyclerView its offsets. The items between the ends get a gap
 * of spacing on their trailing side only. The first and last adapter items get edge margins on
 * their outer side instead, and all items get the cross-axis edges. reverse swaps which adapter
 * end is treated as the leading one.
 */
package com.solneto.xbqsdk.component.recyleview

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

class LinearSpaceDecoration : RecyclerView.ItemDecoration {
    // 分组item间隔
    private var spacing = 0

    // 横向或者纵向
    private var orientation: Int = LinearLayout.VERTICAL

    // 组group的间隔
    private var edgeTop = 0
    private var edgeBottom = 0
    private var edgeLeft = 0
    private var edgeRight = 0

    // 是否需要反序
    private var reverse = false

    /**
     * All defaults are converted to pixels through dpToPx when the object is built, so they follow
     * the system density at that moment rather than at layout time.
     */
    constructor(
        spacing: Int = dpToPx(12f),
        orientation: Int = LinearLayout.VERTICAL,
        edgeTop: Int = dpToPx(0f),
        edgeBottom: Int = dpToPx(16f),
        edgeLeft: Int = dpToPx(16f),
        edgeRight: Int = dpToPx(16f),
        reverse: Boolean = false,
    ) {
        // 初始化各值
        this.spacing = spacing
        this.orientation = orientation
        this.edgeTop = edgeTop
        this.edgeBottom = edgeBottom
        this.edgeLeft = edgeLeft
        this.edgeRight = edgeRight
        this.reverse = reverse
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        // A view that is being removed can report RecyclerView.NO_POSITION (-1). It then matches
        // neither end, so it gets 0 on its leading side and spacing on its trailing side.
        val viewPosition = parent.getChildAdapterPosition(view)
        val totalCount = state.itemCount
        if (orientation == LinearLayout.HORIZONTAL) { // 横向
            if (reverse) { // 反向
                outRect.top = edgeTop
                outRect.bottom = edgeBottom
                outRect.left = 0
                // In reverse, the last adapter item takes the left edge and item 0 the right edge,
                // mirroring the forward branch below.
                if (viewPosition == totalCount - 1) {
                    outRect.left = edgeLeft
                }
                // Putting the gap on only one side keeps the space between neighbours at one
                // spacing instead of two.
                outRect.right = spacing
                if (viewPosition == 0) {
                    outRect.right = edgeRight
                }
            } else { // 顺序
                outRect.top = edgeTop
                outRect.bottom = edgeBottom
                outRect.left = 0
                // With a single item, position 0 is also totalCount - 1, so that item gets both
                // edge margins.
                if (viewPosition == 0) {
                    outRect.left = edgeLeft
                }
                outRect.right = spacing
                if (viewPosition == totalCount - 1) {
                    outRect.right = edgeRight
                }
            }
        } else if (orientation == LinearLayout.VERTICAL) { // 纵向
            if (reverse) {
                outRect.left = edgeLeft
                outRect.right = edgeRight
                outRect.top = 0
                if (viewPosition == totalCount - 1) {
                    outRect.top = edgeTop
                }
                outRect.bottom = spacing
                if (viewPosition == 0) {
                    outRect.bottom = edgeBottom
                }
            } else {
                outRect.left = edgeLeft
                outRect.right = edgeRight
                outRect.top = 0
                if (viewPosition == 0) {
                    outRect.top = edgeTop
                }
                outRect.bottom = spacing
                if (viewPosition == totalCount - 1) {
                    outRect.bottom = edgeBottom
                }
            }
        }
    }

    companion object {
        /**
         * Converts dp to px using the system display density, adding 0.5 so the truncating toInt
         * rounds to the nearest pixel. For example, 12dp at density 2.625 gives 31.5 + 0.5 = 32px.
         */
        fun dpToPx(dp: Float): Int {
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }
}
