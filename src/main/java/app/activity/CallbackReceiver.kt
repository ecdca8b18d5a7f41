package app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A [BroadcastReceiver] which invokes [callback] upon receiving a message.
 */
class CallbackReceiver(@JvmField val callback: () -> Unit) : BroadcastReceiver() {
    /**
     * The context and intent are ignored, so any matching broadcast triggers the callback.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        callback()
    }
}
