/*
 * Handler subclass adding nothing; the no-argument constructor binds it to the constructing
 * thread's Looper.
 */
package app.download2

import android.os.Handler

class DownloadHandler : Handler()
