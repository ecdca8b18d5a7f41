/*
 * Builds and immediately posts a tappable notification about imported contacts. All the work
 * happens in the constructor, so creating an instance is what shows the notification. The launch
 * intent is wrapped in a back stack and a PendingIntent, then attached to a builder on the import
 * channel of a NotificationContext. The helper and builder are kept in public fields after
 * posting.
 */
package app.contactimport;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.LaunchActivity;

import notifications.NotificationContext;

import kotlin.jvm.internal.Intrinsics;

public class ContactImportNotification {
    public NotificationContext notificationHelper;
    public NotificationCompat.Builder notificationBuilder;
    public final int contactCount;

    /**
     * Nothing is deferred: building the intent, the PendingIntent and the notification, and then
     * posting it, all happen here in order.
     */
    public ContactImportNotification(Context context, int contactCount) {
        this.contactCount = contactCount;
        String title = context.getString(R.string.contact_import_notification_title);
        Intent launchIntent = LaunchActivity.createIntent(context);
        launchIntent.putExtra("launch_contacts_param", true);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the manifest-declared parent activities of LaunchActivity, so pressing Back after
        // the tap walks up that chain.
        stackBuilder.addParentStack(LaunchActivity.class);
        stackBuilder.addNextIntent(launchIntent);

        // From API 23 the intent is also made immutable.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 with FLAG_UPDATE_CURRENT means a later instance reuses the same
        // PendingIntent and replaces its extras.
        PendingIntent intent = stackBuilder.getPendingIntent(0, pendingIntentFlags);

        notificationHelper = new NotificationContext(context);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String channelId = notificationHelper.getImportChannelId();
        // NotificationContext is passed wherever a Context is expected, both here and for the
        // colour lookup.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationHelper, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setColor(ContextCompat.getColor(notificationHelper, R.color.primary));
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setContentIntent(intent);
        // Because the id is fixed, a later instance replaces this notification rather than adding
        // a second one.
        notificationHelper.getNotificationManager().notify(293, builder.build());
        notificationBuilder = builder;
    }
}
