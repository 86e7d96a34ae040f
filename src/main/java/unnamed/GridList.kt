package unnamed

import android.view.View

/** The children of XbqGridLayout cut into rows of [columns]. */
class GridList(children: Iterable<View>, val columns: Int) {
    val items: List<View> = children.toList()
    val count: Int get() = items.size

    /** Row [index]; the last row may be short. */
    fun row(index: Int): List<View> = items.subList(index * columns, minOf((index + 1) * columns, count))
}
