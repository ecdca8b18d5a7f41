package runnables

import android.app.Activity

/** Opens the given screen again with the intent it was started with (a later retry of its work). */
class DelayedRunnable(private val activity: Activity) : Runnable {

    override fun run() {
        activity.startActivity(activity.intent)
    }
}
