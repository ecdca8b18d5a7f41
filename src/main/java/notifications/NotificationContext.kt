/*
 * Wraps a Context so that constructing it registers two notification channels from API 26 on: a
 * feedback channel at default importance and an import channel at low importance. It exposes the
 * notification manager and the import channel id.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.zenvonor.accounting.R

class NotificationContext(context: Context) : ContextWrapper(context) {
    /**
     * Resolved on first access, which on API 26 and later happens during init when the channels
     * are created.
     */
    val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Only the import id is kept. The feedback id stays local to init.
     */
    val importChannelId: String
    init{
        val feedbackChannelId: String = getString(R.string.channel_feedback)
        importChannelId = getString(R.string.channel_import)
        // Channels exist only from this API level. On older versions nothing is registered, though
        // the import id is still read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan1 = NotificationChannel(feedbackChannelId, getString(R.string.title_feedback), NotificationManager.IMPORTANCE_DEFAULT)
            chan1.lightColor = R.color.primary
            // Private visibility hides this channel's notification content on a secure lock
            // screen.
            chan1.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(chan1)

            val chan2 = NotificationChannel(importChannelId, getString(R.string.contact_import_menu),NotificationManager.IMPORTANCE_LOW)
            chan2.lightColor = R.color.primary
            notificationManager.createNotificationChannel(chan2)
        }
    }
}
