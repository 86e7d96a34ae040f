package unnamed

/** DevInfoActivity's name for SpUtils. */
typealias SharedPrefs = SpUtils
