/*
 * Callback that NetworkMonitor invokes on the main thread with the new network type code after it
 * changes.
 */
package app.device

interface NetworkChangeListener {
  fun onChanged(networkType: Int)
}
