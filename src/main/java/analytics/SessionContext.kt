package analytics

import android.content.Context
import app.analytics.DateFormatter

/** Whether an app on the device opens files of [mimeType]. */
fun Context.hasViewerFor(mimeType: String): Boolean = DateFormatter.isViewerAvailable(this, mimeType)
