/*
 * Gives router code one call, logError, for reporting caught exception messages.
 */
package app.router

object ErrorLogger {

    fun logError(message: String?) {
    }

}
