/*
 * Extension helpers over tax rates: date-based filtering that resolves each rate's current
 * percentage, a name-prefix check, debug text dumps and a Gson JSON wrapper.
 */
package com.zenvonor.accounting.taxes.entities

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date

/**
 * Keeps the tax rates valid on the given date, each with its percentage for that date.
 */
fun List<TaxRate>.mapPercentageByDate(date: Date): List<TaxRate> {

    val list = ArrayList<TaxRate>(size)

    // Rates without percentages always pass; others need a period containing the date.
    val filteredTaxRates = filter { it.isValidInDate(date) }

    // On overlapping periods, the first match in list order wins.
    list.addAll(filteredTaxRates.map { it.lookupPercentageByDate(date) })

    return list
}



fun String.taxIsRecoverable(): Boolean {
    // Case-sensitive prefix test: "GST 5%" passes, "gst 5%" does not.
    return startsWith("GST") || startsWith("HST") || startsWith("QST")
}

fun List<TaxRatePercentage>.toPercentageStr(): String {
    val str = StringBuilder()
    forEach {
        str.append(it.toStr())
    }
    return str.toString()
}

fun List<TaxRate>.toTaxStr(): String {
    val str = StringBuilder()
    forEach {
        str.append(it.percentages.toPercentageStr()).appendLine()
    }
    return str.toString()
}

fun TaxRate.toJson(): JsonObject {
    val json = JsonObject()

    // Only name and percentage come from the rate; the other properties are fixed values.
    val taxRate = JsonObject()
    taxRate.addProperty("is_visible", true)
    taxRate.addProperty("percentage", percentage)
    taxRate.addProperty("name", name)
    taxRate.addProperty("is_combined_rate", false)
    taxRate.add("percentages", JsonArray())
    json.add("tax_rate", taxRate)
    return json
}
