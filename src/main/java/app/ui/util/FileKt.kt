/*
 * Treats the string as a path and reports whether anything, file or directory, exists there.
 */
package app.ui.util

import java.io.File

fun String.fileExists(): Boolean {
    return File(this).exists()
}
