/*
 * Date-based helpers over queried tax rates: they keep rates valid on a date and give each the
 * name and percentage of the period covering it.
 */
@file:JvmName("RealmTaxRateKt")

package com.zenvonor.accounting.taxes.entities

import app.format.realmTaxRateToDto
import io.realm.RealmList
import io.realm.RealmResults
import java.util.Date

fun RealmResults<RealmTaxRate>.filterValidTaxes(date: Date): RealmList<RealmTaxRate> {
    val filteredTaxes = RealmList<RealmTaxRate>()
    // Rates without percentage periods always pass; matched managed rates come back as unmanaged
    // copies, leaving stored rows untouched.
    filter { it.isValidInDate(date) }
        .forEach { taxRate ->
        val newTaxRate =  taxRate.lookupPercentageByDate(date)

        filteredTaxes.add(newTaxRate)
    }
    return filteredTaxes
}

fun RealmResults<RealmTaxRate>.mapPercentageByDate(date: Date): RealmResults<RealmTaxRate>  {

    map { taxRate ->
        taxRate.lookupPercentageByDate(date)
    }
    return this

}

fun List<RealmTaxRate>.toDto(date: Date): List<TaxRate> {
    val taxRates = ArrayList<TaxRate>(size)
    taxRates.addAll(mapNotNull { taxRate ->
        realmTaxRateToDto(taxRate).lookupPercentageByDate(date)
    })
    return taxRates
}
