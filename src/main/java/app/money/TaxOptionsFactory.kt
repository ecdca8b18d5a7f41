/*
 * Chooses how tax may be handled on a money transaction or document, based on country, tax
 * registration and transaction type. forDocumentType reduces a document type to income or expense
 * and delegates to forTransactionType, which returns one of the small policy classes below. Each
 * policy answers four fixed yes/no questions about editing, deleting, defaulting and locking tax.
 */
package app.money

import app.tax.model.TaxOptions
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.TransactionTypeId

object TaxOptionsFactory {

    fun forDocumentType(
            countryCode: Country.Code,
            documentType: DocumentType,
            isTaxRegistered: Boolean
    ): TaxOptions {
        // The purchase invoice, corrective invoice and credit note types count as expense; every
        // other document type counts as income.
        val transactionType = when (documentType) {
            DocumentType.PURCHASE_INVOICE,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE,
            DocumentType.PURCHASE_CREDIT_NOTE,
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> TransactionTypeEnum.EXPENSE
            else -> TransactionTypeEnum.INCOME
        }
        // No type id is passed, so the US refund branch never applies to documents.
        return forTransactionType(countryCode, isTaxRegistered, transactionType, null)
    }

    fun forTransactionType(
        country: Country.Code,
        isTaxRegistered: Boolean,
        transactionType: TransactionTypeEnum,
        id: TransactionTypeId?
    ): TaxOptions {
        // US refund ids are handled before the type: a receipt refund gets RefundTaxPolicy and a
        // payment refund gets no tax, whatever transactionType says.
        if (country == Country.Code.US &&
            id in arrayOf(TransactionTypeId.OTHER_RECEIPT_REFUND, TransactionTypeId.OTHER_PAYMENT_REFUND)
        ) {
            return if (id == TransactionTypeId.OTHER_RECEIPT_REFUND) RefundTaxPolicy() else NoTaxPolicy()
        }
        // Transfers, deposits, allocations and any other type get no tax options.
        return when (transactionType) {
            // Branch order matters. Registered GB or IE and registered ES or FR get the standard
            // policy, DE gets its VAT policy even when unregistered, and US and CA are matched
            // regardless of registration. For example, unregistered GB income falls through to
            // NoTaxPolicy.
            TransactionTypeEnum.INCOME ->
                when {
                    isTaxRegistered && (country == Country.Code.GB || country == Country.Code.IE) -> StandardTaxPolicy()
                    country == Country.Code.DE                                                    -> IncomeVatPolicy()
                    isTaxRegistered && (country == Country.Code.ES || country == Country.Code.FR) -> StandardTaxPolicy()
                    country == Country.Code.US                                                    -> RefundTaxPolicy()
                    country == Country.Code.CA                                                    -> ReverseChargeTaxPolicy()
                    else                                                                          -> NoTaxPolicy()
                }
            // Unlike income, US expense has no branch and falls to NoTaxPolicy; CA expense gets
            // ReverseChargeBasePolicy.
            TransactionTypeEnum.EXPENSE ->
                when {
                    isTaxRegistered && (country == Country.Code.GB || country == Country.Code.IE) -> StandardTaxPolicy()
                    country == Country.Code.DE                                                    -> ExpenseVatPolicy()
                    isTaxRegistered && (country == Country.Code.ES || country == Country.Code.FR) -> StandardTaxPolicy()
                    country == Country.Code.CA                                                    -> ReverseChargeBasePolicy()
                    else                                                                          -> NoTaxPolicy()
                }
            else                      -> NoTaxPolicy()

        }
    }

    /**
     * Everything off: tax cannot be edited, deleted, defaulted or locked.
     */
    class NoTaxPolicy: TaxOptions {
        override fun canEdit(): Boolean = false

        override fun canDelete(): Boolean = false

        override fun isDefault(): Boolean = false

        override fun isLocked(): Boolean = false
    }

    class StandardTaxPolicy: TaxOptions {
        override fun canEdit(): Boolean = true

        override fun canDelete(): Boolean = true

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = false
    }

    /**
     * Tax is defaulted and removable but not editable.
     */
    class RefundTaxPolicy: TaxOptions { // US
        override fun canEdit(): Boolean = false

        override fun canDelete(): Boolean = true

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = false
    }

    /**
     * Defaulted, removable and locked, but not editable. ReverseChargeBasePolicy returns the same
     * four answers and, unlike this class, is open for subclassing.
     */
    class ReverseChargeTaxPolicy: TaxOptions { // CA
        override fun canEdit(): Boolean = false

        override fun canDelete(): Boolean = true

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = true
    }

    open class ReverseChargeBasePolicy: TaxOptions { // CA
        override fun canEdit(): Boolean = false

        override fun canDelete(): Boolean = true

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = true
    }

    /**
     * Tax is defaulted and editable but cannot be removed; ExpenseVatPolicy gives the same
     * answers.
     */
    class IncomeVatPolicy: TaxOptions {
        override fun canEdit(): Boolean = true

        override fun canDelete(): Boolean = false // cant delete

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = false
    }

    class ExpenseVatPolicy: TaxOptions {
        override fun canEdit(): Boolean = true

        override fun canDelete(): Boolean = false // cant delete

        override fun isDefault(): Boolean = true

        override fun isLocked(): Boolean = false
    }
}
