package unnamed

/** Starts the compass direction text, e.g. "东北" then the degrees and "°". */
object DirectionFormatter {
    @JvmStatic
    fun newBuilder(direction: String): StringBuilder = StringBuilder(direction)
}
