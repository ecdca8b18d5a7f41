package com.zenvonor.accounting.attachments.screens

import android.content.Context
import app.analytics.DateFormatter
import com.zenvonor.accounting.AccountingApplication

/**
 * The business the session is signed in to (the id the app's stores are keyed by).
 */
fun DateFormatter.getUserIdentifier(context: Context): String =
    (context.applicationContext as AccountingApplication).applicationComponent.businessId
