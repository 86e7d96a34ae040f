package unnamed

import java.util.logging.Logger

class p10 {
  companion object {
    /**
     * The logger is named "okio.Okio" so that its output can be filtered under that name.
     */
    @JvmField
    val a: Logger = Logger.getLogger("okio.Okio")
  }
}
