package unnamed

/**
 * The register page's 去登录 link: the page goes back to the login page beneath it, as the back key
 * does (BackClickListener kind 2).
 */
typealias GoLoginListener = BackClickListener
