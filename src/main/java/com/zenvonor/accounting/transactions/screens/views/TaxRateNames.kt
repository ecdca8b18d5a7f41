package com.zenvonor.accounting.transactions.screens.views

import android.content.Context
import app.analytics.DateFormatter
import com.zenvonor.accounting.country.entities.Country

/** The tax rate's name as a payment line row shows it: the stored name, trimmed. */
fun DateFormatter.localizeName(context: Context, name: String?, countryCode: Country.Code): String = name.orEmpty().trim()
