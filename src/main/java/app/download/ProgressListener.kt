/*
 * Receives the running byte total, the body's content length and whether the end of the stream has
 * been reached.
 */
package app.download

interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
