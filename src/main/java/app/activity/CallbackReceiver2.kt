/*
 * A BroadcastReceiver that runs the given callback for every broadcast it receives, ignoring the
 * intent and its extras.
 */
package app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CallbackReceiver2(private val callback: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback.invoke()
    }
}
