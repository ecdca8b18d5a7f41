/*
 * Builds the display name for one dated percentage of a tax rate by replacing the percentage
 * written in the rate's displayAs.
 */
@file:JvmName("ApiTaxRateKt")

package com.zenvonor.accounting.taxes.entities

import app.analytics.DateFormatter

fun ApiTaxRatePercentage.taxRateName(taxRate: ApiTaxRate): String {
    // Ids containing _NO_TAX and entries without an end date keep the rate's own name.
    if (taxRate.id.contains("_NO_TAX") || this.toDate.isNullOrEmpty()) {
        return taxRate.displayAs
    }
    return try {
        val currentPercentage =
            DateFormatter.formatNumber(DateFormatter.parseNumber(this.percentage, 0.0))
        val partToReplace =
            taxRate.displayAs.substringBefore("%", "").let {
                if (it.isNotEmpty()) {
                    // The percentage is taken as the last word ending in "%"
                    val suffix = "${it}%".substringAfterLast(" ")
                    return@let suffix.trim()
                }
                // If the name has no percent sign, this returns from the whole function with the
                // number appended and no percent sign.
                return taxRate.displayAs + " " + currentPercentage
            }
        // For "Standard 20.00%", the part found is "20.00%", and every occurrence of it is
        // replaced.
        return taxRate.displayAs.replace(partToReplace, "${currentPercentage}%")
    } catch (ex: Exception) {
        "${taxRate.displayAs} ${this.percentage}%"
    }
}
