package com.zenvonor.accounting.documents.quickentry.entities

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount

/**
 * Implementation for [ApiQuickEntry] for sales
 */
class ApiSalesQuickEntry(
    id: String,
    displayedAs: String,
    createdAt: String,
    updatedAt: String,

    editable: Boolean,

    status: ApiArtefactStatuses?,
    totalAmount: Double,

    netAmount: Double?,
    taxAmount: Double?,

    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,

    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,

    exchangeRate: Double?,
    reference: String?,

    date: String,
    contact: ApiContact?,

    taxAnalysis: List<ApiTaxAnalysis>?,
    quickEntryType: ApiQuickEntryType?,

    amountOutstanding: Double?,
    baseCurrencyAmountOutstanding: Double?,

    details: String?,
    taxRate: ApiTaxRate?,

    ledgerAccount: ApiLedgerAccount,
    deletedAt: String
) : ApiQuickEntry(
    id,
    displayedAs,
    createdAt,
    updatedAt,

    editable,

    status,
    totalAmount,

    netAmount,
    taxAmount,

    currency,
    baseCurrencyTotalAmount,

    baseCurrencyNetAmount,
    baseCurrencyTaxAmount,

    exchangeRate,
    reference,

    date,
    contact,

    taxAnalysis,
    quickEntryType,

    amountOutstanding,
    baseCurrencyAmountOutstanding,

    details,
    taxRate,

    ledgerAccount,
    deletedAt
)
