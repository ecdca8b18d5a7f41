/*
 * Realm-persisted invoice defaults, keyed by a string id, covering terms, notes, payment
 * percentages, credit days and quote or estimate expiry days. Sync state is kept as a SyncStatus
 * ordinal. Print options live in two optional linked objects that may be null.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * Every constructor argument has a default, giving Realm the no-argument constructor it needs.
 * Because sync stores an ordinal, reordering SyncStatus constants would change what saved values
 * mean. Both dates take the construction time, and all four day counts start at 30.
 */
open class RealmInvoiceSettings (
        @PrimaryKey
        var id: String = "",
        var sync:        Int    = SyncStatus.getDefault().ordinal,
        var creationDate:              Date    = Date(),
        var updateDate:                Date    = Date(),
        var invoiceTermsAndConditions: String  = "",
        var defaultNoteOnInvoice:      String  = "",
        var defaultNoteOnCreditNote:   String  = "",
        var latePaymentPercentage:     Double  = 0.0,
        var promptPaymentPercentage:   Double  = 0.0,
        var defaultPaymentAccount:     String  = "",
        var quoteTermsAndConditions:   String  = "",
        var estimateTermsAndConditions:String  = "",
        var customerDefaultCreditDays: Int     = 30,
        var vendorDefaultCreditDays:   Int     = 30,
        var defaultQuoteExpiryDays:    Int     = 30,
        var defaultEstimateExpiryDays: Int     = 30,
        var printContactDetails:       RealmPrintContactDetails?   = null,
        var printStatements:           RealmPrintStatements?       = null
): RealmObject()
