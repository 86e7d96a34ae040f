package unnamed

interface ou {
    fun intercept(chain: a): i80

    interface a {
        fun S(): c70

        fun a(request: c70): i80

        /**
         * Nullable, so callers must allow for no connection.
         */
        fun b(): okhttp3.internal.connection.a?
    }
}
