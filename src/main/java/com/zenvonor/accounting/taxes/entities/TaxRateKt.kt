package com.zenvonor.accounting.taxes.entities

import d7.d_2
import d7.h_2
import java.util.Date

/**
 * Keeps the tax rates valid on the given date, each with its percentage for that date.
 */
fun List<TaxRate>.mapPercentageByDate(date: Date): List<TaxRate> {

    // Capacity is the input size, an upper bound since filtering can only shrink the list.
    val list = ArrayList<TaxRate>(size)

    // Rates with no period covering the date are dropped, so the result can be shorter than the
    // input.
    val filteredTaxRates = filter { it.isValidInDate(date) }

    list.addAll(filteredTaxRates.map { it.lookupPercentageByDate(date) })

    return list
}



fun String.taxIsRecoverable(): Boolean {
    // The match is by prefix and case-sensitive, so "GST 5%" matches but "gst" does not.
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
        // Each rate adds one line after its percentage lines, even when it has no percentages.
        str.append(it.percentages.toPercentageStr()).appendLine()
    }
    return str.toString()
}

fun TaxRate.toJson(): h_2 {
    val json = h_2()

    val taxRate = h_2()
    // Always written as visible and not combined, with an empty percentages array, whatever this
    // rate holds.
    taxRate.e("is_visible", true)
    taxRate.g("percentage", percentage)
    taxRate.g("name", name)
    taxRate.e("is_combined_rate", false)
    taxRate.a.put("percentages", d_2())
    json.a.put("tax_rate", taxRate)
    return json
}
