/*
 * Supplies per-item offsets for a RecyclerView grid. getItemOffsets finds the item's row and
 * column from its adapter position and the state's item count, marks the first and last rows, then
 * fills the Rect for the configured orientation.
 */
package com.solneto.xbqsdk.component.recyleview

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Every spacing field here is a fixed zero and the grid a fixed single column, so the offsets
 * computed below come out from zero values.
 */
class GridSpaceDecoration : RecyclerView.ItemDecoration() {
    private val hspace: Int = 0
    private val vspace: Int = 0
    private val column = 1
    private val orientation = LinearLayout.VERTICAL

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val childCount = state.itemCount
        // Rounds up so that a partial last row still counts as a row; for example, 7 items in 3
        // columns give ceil(2.33) = 3 rows.
        val row: Int = ceil(childCount * 1.0 / column).toInt()

        // Row and column come from integer division and remainder. With column at 1, every item
        // falls in column 0 and its row equals its position.
        val current_row = position / column
        val current_col = position % column

        //相邻item的间距
        val minSpace = min(vspace, hspace).toFloat()
        val maxSpace = max(vspace, hspace).toFloat()
        val scale = maxSpace / minSpace

        val isFirstRow = current_row == 0
        val isLastRow = current_row == row - 1

        // Only VERTICAL and HORIZONTAL write to the Rect; any other orientation leaves outRect
        // exactly as it was passed in.
        if (orientation == LinearLayout.VERTICAL) {
            //边缘的item是否需要高出空间
            outRect.top = 0
            if (isFirstRow) {
                outRect.top = 0
            }

            outRect.bottom = 0
            if (isLastRow) {
                outRect.bottom = 0
            }

            //获取左右的间距
            outRect.left = ((scale - minSpace - minSpace) * current_col / -1 + minSpace).toInt()
            outRect.right = (scale - outRect.left).toInt()
        } else if (orientation == LinearLayout.HORIZONTAL) {
            //边缘的item是否需要高出空间
            outRect.left = 0
            if (isFirstRow) {
                outRect.left = 0
            }

            outRect.right = 0
            if (isLastRow) {
                outRect.right = 0
            }

            //获取上下的间距
            outRect.top = ((scale - minSpace - minSpace) * current_col / -1 + minSpace).toInt()
            outRect.bottom = (scale - outRect.top).toInt()
        }
    }
}
