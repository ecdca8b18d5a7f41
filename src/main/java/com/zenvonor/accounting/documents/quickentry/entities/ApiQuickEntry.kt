package com.zenvonor.accounting.documents.quickentry.entities

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.taxes.entities.ApiTaxRate
import com.zenvonor.accounting.transactions.entities.ApiLedgerAccount
import json.JsonField

/**
 * Base class for quick entry entities
 *
 * @property quickEntryType the type of quick entry transaction
 * @property amountOutstanding the amount in the transaction currency left to pay
 * @property baseCurrencyAmountOutstanding the amount in the base currency left to pay
 * @property details Description or notes
 * @property taxRate The tax rate applied
 */
open class ApiQuickEntry(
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

    @field:JsonField("quick_entry_type") var quickEntryType: ApiQuickEntryType?,
    @field:JsonField("outstanding_amount") var amountOutstanding: Double?,
    @field:JsonField("base_currency_outstanding_amount") var baseCurrencyAmountOutstanding: Double?,
    @field:JsonField("details") var details: String?,
    @field:JsonField("tax_rate") var taxRate: ApiTaxRate?,

    @field:JsonField("ledger_account") var ledgerAccount: ApiLedgerAccount,

    @field:JsonField("deleted_at") override val deletedAt: String
) : ApiDocument(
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
    null,
    null,
    false,
    contact,

    taxAnalysis,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
), DeletableEntity
