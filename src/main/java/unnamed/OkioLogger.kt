/*
 * Holds one process-wide java.util.logging logger, fetched once by name.
 */
package unnamed

import java.util.logging.Logger

class OkioLogger {
  companion object {
    /**
     * The logger is named "okio.Okio" so that its output can be filtered under that name.
     */
    @JvmField
    val logger: Logger = Logger.getLogger("okio.Okio")
  }
}
