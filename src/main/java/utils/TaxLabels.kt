@file:JvmName("TaxLabelsKt")

package utils

import androidx.annotation.StringRes
import app.analytics.DateFormatter
import com.zenvonor.accounting.country.entities.Country

/** The label of a tax rate field for the country. */
@StringRes
fun taxRateLabel(countryCode: Country.Code): Int = DateFormatter.taxRateLabel(countryCode)
