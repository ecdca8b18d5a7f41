/*
 * Concrete LineItem adding quantity, unit price, product, service and parent ids, and optional EU
 * goods/services and sales-description records to the shared tax, ledger and total fields; it
 * displays as its details text.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.UUID

/**
 * Quantity and unitPrice sit beside tnt without recalculating it; both totals default to GB, and
 * the secondary constructor changes only their country.
 */
data class FullLineItem(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override var details: String = "",
    override var tnt: TaxNetTotal = TaxNetTotal(Country.Code.GB),
    override var baseCurrencyTnt: TaxNetTotal = TaxNetTotal(Country.Code.GB),
    override var taxRate: TaxRate? = null,
    override var ledgerAccount: LedgerAccount? = null,
    var quantity: Double = 1.0,
    var unitPrice: Double = 0.0,
    var productId: String = "",
    var serviceId: String = "",
    var parentId: String = "",
    var euGoodsServicesType: EuGoodsServicesType? = null,
    var euSalesDescription: EuSalesDescription? = null
) : LineItem
{
    // Both totals use the given country's code
    constructor(countryCode: Country.Code) : this(
        tnt = TaxNetTotal(countryCode),
        baseCurrencyTnt = TaxNetTotal(countryCode)
    )

    override fun toDisplayString(): String
    {
        return details
    }
}
