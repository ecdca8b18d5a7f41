package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Stored form of a document line (FullLineItem); invoices, credit notes, quotes and quick entries
 * keep their lines as lists of it. sync holds a SyncStatus ordinal.
 */
open class RealmInvoiceLine(
    @PrimaryKey
    var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var displayAs: String = "",
    var quantity: Double = 0.0,
    var unitPrice: Double = 0.0,
    var netAmount: Double = 0.0,
    var taxAmount: Double = 0.0,
    var totalAmount: Double = 0.0,
    var discountAmount: Double = 0.0,
    var currencyCode: String? = "",
    var baseCurrencyTotalAmount: Double = 0.0,
    var baseCurrencyNetAmount: Double = 0.0,
    var baseCurrencyTaxAmount: Double = 0.0,
    var baseCurrencyDiscountAmount: Double = 0.0,
    var taxRate: RealmTaxRate? = null,
    var ledgerAccount: RealmLedgerAccount? = null,
    var productId: String = "",
    var serviceId: String = "",
    var parentId: String? = "",
    var euGoodsServicesType: RealmEuGoodsServicesType? = null,
    var euSalesDescription: RealmEuSalesDescription? = null
) : RealmObject()
