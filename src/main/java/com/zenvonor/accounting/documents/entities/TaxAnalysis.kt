/*
 * Records one tax line's net, tax and total amounts with an optional rate, and reports whether the
 * line involves a retailer rate.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import java.util.UUID

data class TaxAnalysis(

    override var id : String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync : SyncStatus = SyncStatus.getDefault(),

    val taxRate : TaxRate? = null,

    val netAmount: Double = 0.0,

    val taxAmount: Double = 0.0,

    val totalAmount: Double = 0.0

) : Dto {

    /**
     * True when the rate itself is a retailer rate, or is a combined rate with any retailer
     * sub-rate; a null rate gives false.
     */
    fun isRE(): Boolean = when {
        taxRate?.retailer == true -> true
        taxRate?.isCombinedRate == true && taxRate.subTaxRates?.any { it.retailer } == true -> true
        else -> false
    }

    fun taxName(countryCode: Country.Code) = taxRate?.taxName(countryCode).orEmpty()

    override fun toDisplayString(): String = taxRate?.name.toString()
}
