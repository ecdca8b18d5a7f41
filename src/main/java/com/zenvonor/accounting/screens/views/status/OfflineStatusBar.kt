/*
 * A text bar that starts hidden and, each time its visibility is set while it is visible, shows
 * either a fixed text or a sync-age message built from the last successful update time stored in
 * shared preferences under a per-business key. The fixed text comes from the statusBarText
 * property or an XML attribute. The business id is taken from the application's component at
 * construction and stays uninitialized if that fails. The message is computed only in
 * setVisibility, so it reflects the stored time at the moment the bar is shown.
 */
package com.zenvonor.accounting.screens.views.status

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.DateFormatter
import app.ui.styleables.StyleableIds
import app.util2.isViewVisible
import app.util2.setVisible
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponentImpl
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

open class OfflineStatusBar
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : AppCompatTextView(context, attrs) {
        // The text is applied at once only while the bar is visible and the value is non-null;
        // otherwise it waits for the next setVisibility call, and assigning null leaves the
        // displayed text unchanged.
        var statusBarText: String? = null
            set(value) {
                field = value
                if (isViewVisible() && field != null) {
                    text = field
                }
            }
        lateinit var businessId: String

        init {
            setVisible(false)

            if (attrs != null) {
                val array =
                    context.theme.obtainStyledAttributes(
                        attrs,
                        StyleableIds.OfflineStatusBar,
                        0,
                        0,
                    )
                try {
                    array.getText(0)?.let { statusBarText = it.toString() }
                } finally {
                    array.recycle()
                    invalidate()
                    requestLayout()
                }
            }
            // If the application's component is not built yet, the exception is logged and
            // businessId stays uninitialized, which setVisibility checks before reading it.
            try {
                businessId =
                    ApiServiceProvider.provideBusinessId(
                        (
                            (context.applicationContext as AccountingApplication).applicationComponent as ApplicationComponentImpl
                        ).mainActivityComponent,
                    )
            } catch (e: Exception) {
                android.util.Log.e("OfflineStatusBar", "Trying to inject into offline status before building the component, businessId will be empty")
            }
        }

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            if (isViewVisible()) {
                // With no business id, the key becomes "lastSuccessfulUpdate_" with nothing after
                // the underscore.
                val businessId = if (::businessId.isInitialized) businessId else ""
                val statusBarText =
                    statusBarText ?: run {
                        val lastSuccessfulUpdatePrefName = "lastSuccessfulUpdate_$businessId"
                        val successfulUpdate =
                            context
                                .getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
                                .getLong(lastSuccessfulUpdatePrefName, 0L)

                        // Zero is the default for a missing preference, so a business with no
                        // recorded update shows the offline text.
                        if (successfulUpdate == 0L) {
                            context.getString(R.string.sync_status_offline)
                        } else {
                            val monthDayFormatter = DateTimeFormatter.ofPattern("MMMM d", Locale.getDefault())
                            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
                            val lastSuccessDateTime = DateFormatter.toLocalDateTime(successfulUpdate)
                            val daysAgo =
                                if (successfulUpdate == 0L) {
                                    0
                                } else {
                                    DateFormatter.daysBetween(lastSuccessDateTime.toLocalDate(), LocalDate.now())
                                }

                            // A daysBetween result of 0 gives the today message with an HH:mm time
                            // such as "09:30", 1 gives the yesterday message, and any other value
                            // gives the month name and day in the default locale.
                            when (daysAgo) {
                                0 -> {
                                    context
                                        .getString(R.string.sync_status_today_time)
                                        .format(timeFormatter.format(lastSuccessDateTime))
                                }

                                1 -> {
                                    context.getString(R.string.sync_status_yesterday)
                                }

                                else -> {
                                    context.getString(R.string.sync_status_date).format(monthDayFormatter.format(lastSuccessDateTime))
                                }
                            }
                        }
                    }
                text = statusBarText
            }
        }
    }
