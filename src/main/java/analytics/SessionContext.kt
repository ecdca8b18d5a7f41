package analytics

import android.content.Context
import app.analytics.DateFormatter
import app.realm2.ApiServiceProvider
import com.zenvonor.accounting.AccountingApplication

/** The id the signed-in session keys its data by (the current business's id). */
fun Context.getUserId(): String =
    ApiServiceProvider.provideBusinessId((applicationContext as AccountingApplication).applicationComponent)

/** Whether an app on the device opens files of [mimeType]. */
fun Context.hasViewerFor(mimeType: String): Boolean = DateFormatter.isViewerAvailable(this, mimeType)
