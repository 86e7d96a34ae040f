/*
 * Accepts only regular files whose names start with LogUtils' configured file prefix and end with
 * its file extension; the config is read again on every call, so a changed prefix or extension
 * applies to the next listing.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileFilter

/** The files LogUtils writes in its log folder (its file prefix and extension). */
class LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        val config = LogUtils.getConfig()
        return file.isFile && file.name.startsWith(config.filePrefix) && file.name.endsWith(config.fileExtension)
    }
}
