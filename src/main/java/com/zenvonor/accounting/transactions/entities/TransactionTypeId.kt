/*
 * Enumerates the transaction types the app recognises and derives behaviour from each constant:
 * its name as the wire constant, a string resource label, refund and income flags, and a Stripe
 * label. fromString turns a name back into a constant, so constant() and fromString round-trip for
 * every entry.
 */
package com.zenvonor.accounting.transactions.entities

import android.util.Log

import com.zenvonor.accounting.R

enum class TransactionTypeId : ITransactionType {
    DEPRECATED,
    PAYMENT_ON_ACCOUNT,
    BANK_OPENING_BALANCE,
    BANK_PAYMENT,
    BANK_RECEIPT,
    BANK_TRANSFER,
    CORRECTION,
    CUSTOMER_ALLOCATION,
    CUSTOMER_RECEIPT,
    CUSTOMER_REFUND,
    DEPOSIT,
    JOURNAL,
    GENERAL_LEDGER_OPENING_BALANCE,
    OTHER_RECEIPT,
    OTHER_PAYMENT,
    PURCHASE_QUICK_ENTRY_CREDIT_NOTE,
    PURCHASE_QUICK_ENTRY_INVOICE,
    PURCHASE_INVOICE,
    PURCHASE_CREDIT_NOTE,
    SALES_QUICK_ENTRY_CREDIT_NOTE,
    SALES_QUICK_ENTRY_INVOICE,
    SALES_CREDIT_NOTE,
    SALES_INVOICE,
    TAX_SCHEME_TRANSFER_PAYMENT,
    VENDOR_ALLOCATION,
    VENDOR_PAYMENT,
    VENDOR_REFUND,
    TAX_PAYMENT,
    TAX_RETURN,
    CUSTOMER_OPENING_BALANCE_CREDIT_NOTE,
    CUSTOMER_OPENING_BALANCE_INVOICE,
    VENDOR_OPENING_BALANCE_CREDIT_NOTE,
    VENDOR_OPENING_BALANCE_INVOICE,
    STAFF_PAYMENT,
    REVENUE_PAYMENT,
    PENSION_PROVIDER_PAYMENT,
    SALES_CORRECTIVE_CREDIT_NOTE,
    SALES_CORRECTIVE_INVOICE,
    PURCHASE_CORRECTIVE_CREDIT_NOTE,
    PURCHASE_CORRECTIVE_INVOICE,
    VOID_PAYMENT,
    OTHER_RECEIPT_REFUND,
    OTHER_PAYMENT_REFUND;

    /**
     * Returns the enum name unchanged, so SALES_INVOICE gives "SALES_INVOICE", which fromString
     * maps back to the same constant.
     */
    override fun constant(): String {
        return this.name
    }

    /**
     * Only eleven types have a label of their own; every other type, such as SALES_INVOICE, falls
     * through to the generic payment string.
     */
    override fun defaultLabel(): Int {
        return when (this) {
            CUSTOMER_RECEIPT -> R.string.transaction_type_customer_receipt
            VENDOR_REFUND -> R.string.transaction_type_supplier_refund
            VENDOR_PAYMENT -> R.string.transaction_type_supplier_payment
            CUSTOMER_REFUND -> R.string.transaction_type_customer_refund
            OTHER_RECEIPT -> R.string.transaction_type_other_receipt
            OTHER_PAYMENT -> R.string.transaction_type_other_payment
            OTHER_RECEIPT_REFUND -> R.string.title_other_receipt_refund
            OTHER_PAYMENT_REFUND -> R.string.title_other_payment_refund
            CUSTOMER_ALLOCATION -> R.string.transaction_type_customer_allocation
            VENDOR_ALLOCATION -> R.string.transaction_type_vendor_allocation
            PAYMENT_ON_ACCOUNT -> R.string.on_account
            else -> R.string.payment
        }
    }

    /**
     * True for just the customer and vendor refunds; OTHER_RECEIPT_REFUND and OTHER_PAYMENT_REFUND
     * return false here.
     */
    override fun isRefund(): Boolean {
        return when (this) {
            VENDOR_REFUND, CUSTOMER_REFUND -> true
            else -> false
        }
    }

    /**
     * Only four types are classified explicitly; any other type logs a warning and counts as
     * expense, so callers get false rather than an error.
     */
    override fun isIncome(): Boolean {
        return when (this) {
            CUSTOMER_RECEIPT, VENDOR_REFUND -> true
            VENDOR_PAYMENT, CUSTOMER_REFUND -> false
            else -> {
                Log.w("WARNING", "$this defaulted to expense! ${TransactionTypeId::class.java}")
                false
            }
        }
    }

    /**
     * Picks the refund label for the same two types isRefund accepts and the payment label for all
     * other types.
     */
    override fun stripeLabel(): Int {
        return when (this) {
            VENDOR_REFUND, CUSTOMER_REFUND -> R.string.stripe_refund
            else -> R.string.stripe_payment
        }
    }

    companion object {

        /**
         * The input is uppercased first, so "customer_receipt" gives CUSTOMER_RECEIPT; an unknown
         * name makes valueOf throw, and that exception is swallowed and turned into null.
         */
        fun fromString(str: String): TransactionTypeId? {
            try{
                return valueOf(str.uppercase())
            }catch (e:Exception){}
            return null
        }
    }
}
