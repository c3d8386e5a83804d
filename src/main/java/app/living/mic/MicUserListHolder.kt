/*
 * A list-of-strings Callback that also carries an optional connect-mic view callback.
 */
package app.living.mic

import app.context.callback.Callback
import com.selvabex.hly.video.ls.ConnectMicViewCallback

class MicUserListHolder<T> : Callback<List<String>> {
    var connectCallback: ConnectMicViewCallback? = null
}
