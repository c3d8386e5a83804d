/*
 * Tracks the current network type and notifies registered listeners when it changes. The first
 * addListener creates a main-looper handler and registers a connectivity callback, and a non-null
 * handler marks that registration. Removing the last listener clears pending work and unregisters
 * the callback. Connectivity events post updateTask, which queries the type again and notifies
 * only when it differs, so listeners run on the main thread. A ReentrantLock guards the listener
 * list and the registration.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.context.AppHolder
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

object NetworkMonitor {
    val instance get() = this
  private var handler: Handler? = null
  private val listeners = ArrayList<NetworkChangeListener>()
  /**
   * Declared before networkType because that field's initializer calls queryNetworkType, which
   * reads this field during object initialization.
   */
  private var connectivityManager: ConnectivityManager? =
    AppHolder.instance.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  private var networkType = queryNetworkType()
  private val lock = ReentrantLock()

  // 1 = Wi-Fi, 2 = cellular, 0 = none or unknown, -1 = other transport
  @SuppressLint("MissingPermission")
  private fun queryNetworkType(): Int {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager?.activeNetwork ?: return 0
        val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork) ?: return 0
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
          return 1
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
          return 2
        }
        // On API 23 and above any other transport yields -1, while the older path below yields 0
        // for other types.
        return -1
      } else {
        val networkInfo = connectivityManager?.activeNetworkInfo ?: return 0
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
          return 1
        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
          return 2
        }
        return 0
      }
    } catch (e: Exception) {
      e.printStackTrace()
      return 0
    }
  }

  private fun notifyListeners() {
    try {
      lock.lock()
      // Iterating over a copy under a reentrant lock lets a listener add or remove listeners from
      // onChanged on this thread without a ConcurrentModificationException.
      for (listener in ArrayList(listeners)) {
        listener.onChanged(getNetworkType())
      }
    } finally {
      lock.unlock()
    }
  }

  @SuppressLint("MissingPermission")
  fun addListener(listener: NetworkChangeListener) {
    try {
      lock.lock()
      if (null == handler) {
        handler = Handler(Looper.getMainLooper())
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
      }
      // Duplicate adds are ignored, so a single removeListener call removes a listener.
      if (!listeners.contains(listener)) {
        listeners.add(listener)
      }
    } finally {
      lock.unlock()
    }
  }

  fun removeListener(listener: NetworkChangeListener) {
    try {
      lock.lock()
      if (listeners.contains(listener)) {
        listeners.remove(listener)
      }
      if (listeners.size == 0 && handler != null) {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        connectivityManager?.unregisterNetworkCallback(networkCallback)
      }
    } finally {
      lock.unlock()
    }
  }

  fun getNetworkType(): Int = networkType

  private var updateTask = Runnable {
    val networkType = queryNetworkType()
    if (networkType != this.networkType) {
      this.networkType = networkType
      notifyListeners()
    }
  }

  private var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      super.onAvailable(network)
      // Removing first keeps at most one update queued, and this immediate post replaces a pending
      // delayed one.
      handler?.removeCallbacks(updateTask)
      handler?.post(updateTask)
    }

    override fun onLost(network: Network) {
      super.onLost(network)
      handler?.removeCallbacks(updateTask)
      // The 2000 ms delay lets a following onAvailable cancel this query, so a loss followed
      // within that time by a new network triggers only one query.
      handler?.postDelayed(updateTask, 2000)
    }
  }
}
