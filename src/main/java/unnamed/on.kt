package unnamed

/**
 * A two-argument function type that returns R.
 */
interface on<P1, P2, R> : kn<R> {
    fun invoke(param1: P1, param2: P2): R
}
