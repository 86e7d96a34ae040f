/*
 * Gives each grid item offsets so the gaps come out equal. The column is the position modulo
 * spanCount, which assumes every item takes one span.
 */
package com.solneto.xbqsdk.component.recyleview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of [spacing] between the cells of a vertical grid of [spanCount] columns; with
 * [includeEdge] the outer edges get the same gap. (GridSpaceDecoration has no settings: all zeros.)
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items that have no adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each column gives away the same width, so all cells stay equally wide.
        if (includeEdge) {
            // Example: spanCount 3, spacing 12. Column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, and column 2 gets 4 and 12, so every cell loses 16.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Example: spanCount 3, spacing 12. Columns 0, 1 and 2 get left 0, 4, 8 and right 8,
            // 4, 0, so each cell loses 8 and the outer edges stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
