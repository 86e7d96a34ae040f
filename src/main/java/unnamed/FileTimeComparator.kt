package unnamed

import java.io.File

/** Newest file first (XbqLogActivity keeps the first 7). */
object FileTimeComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
