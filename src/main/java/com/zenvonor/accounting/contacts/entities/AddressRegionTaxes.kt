/*
 * Pairs a region's sales and purchase tax rate lists with an id, defaulting to a synchronized
 * status and showing displayAs as its display string.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import java.util.UUID

data class AddressRegionTaxes(
        override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
        override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
        val displayAs: String = id,
        val salesTaxRates: List<TaxRate>,
        val purchaseTaxRates: List<TaxRate>) : Dto {
    override fun toDisplayString() = displayAs
}
