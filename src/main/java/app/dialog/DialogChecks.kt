/*
 * Throws IllegalArgumentException unless a nonzero resource ID or a non-null literal value is
 * given.
 */
package app.dialog

internal fun requireResourceOrValue(
        method: String,
        value: Any?,
        res: Int?
) {
  if ((res == null || res == 0) && value == null) {
    throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
  }
}
