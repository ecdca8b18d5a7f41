package com.zenvonor.accounting.transactions.entities;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation;
import com.zenvonor.accounting.transactions.payment.entities.TalreLia;

/**
 * An enum of transaction types.
 * <p/>
 * {@link #DEPRECATED}: this type is deprecated and should not be used.
 */
public enum TransactionTypeEnum {

    //region Values

    /**
     * Income transaction.
     */
    INCOME(R.string.transaction_type_income),
    /**
     * Expense transaction.
     */
    EXPENSE(R.string.transaction_type_expense),
    /**
     * Transfer transaction.
     */
    BANK_TRANSFER(R.string.transaction_type_transfer),
    /**
     * Bank Deposit transaction.
     */
    BANK_DEPOSIT(R.string.transaction_type_deposit),
    /**
     * Sales invoice transaction.
     */
    SALES_INVOICE(R.string.title_sales_invoice),
    /**
     * Deprecated.
     */
    DEPRECATED(R.string.delete),
    /**
     * Sales quote transaction.
     */
    SALES_QUOTE(R.string.title_quote),
    /**
     * Sales credit note transaction.
     */
    SALES_CREDIT_NOTE(R.string.credit_note),
    /**
     * Purchase invoice transaction.
     */
    PURCHASE_INVOICE(R.string.title_purchase_invoice),
    /**
     * Purchase credit note transaction.
     */
    PURCHASE_CREDIT_NOTE(R.string.title_purchase_credit_note),
    /**
     * Sales corrective invoice transaction.
     */
    SALES_CORRECTIVE_INVOICE(R.string.title_corrective_sales_invoice),
    /**
     * Purchase corrective invoice transaction.
     */
    PURCHASE_CORRECTIVE_INVOICE(R.string.title_corrective_purchase_invoice),
    /**
     * Purchase invoice prepared from quick entry transaction.
     */
    PURCHASE_INVOICE_QUICK_ENTRY(R.string.title_purchase_invoice),
    /**
     * Purchase credit note prepared from quick entry transaction.
     */
    PURCHASE_CREDIT_NOTE_QUICK_ENTRY(R.string.title_purchase_credit_note),
    /**
     * Sales invoice prepared from quick entry transaction.
     */
    SALES_INVOICE_QUICK_ENTRY(R.string.title_sales_invoice),
    /**
     * Sales credit note prepared from quick entry transaction.
     */
    SALES_CREDIT_NOTE_QUICK_ENTRY(R.string.credit_note),
    /**
     * Payment/receipt on account.
     */
    PAYMENT_ON_ACCOUNT(R.string.on_account),
    /**
     * Customer payment allocation transaction.
     */
    CUSTOMER_ALLOCATION(R.string.transaction_type_customer_allocation),
    /**
     * Vendor payment allocation transaction.
     */
    VENDOR_ALLOCATION(R.string.transaction_type_vendor_allocation);

    //endregion

    //region Fields

    /**
     * The resource identifier for the name of the transaction type.
     */
    private final int nameResId;

    //endregion

    //region Constructors

    TransactionTypeEnum(int nameResId) {
        this.nameResId = nameResId;
    }

    //endregion

    public static TransactionTypeEnum fromContactAllocation(ContactAllocation contactAllocation) {
        // Maps the allocation's transaction type constant by name. A null allocation gives null.
        return contactAllocation == null ? null : fromString(contactAllocation.getTransactionType().constant());
    }

    public static TransactionTypeEnum fromTalreLia(TalreLia talreLia) {
        return talreLia == null ? null : fromString(talreLia.getTransactionType().constant());
    }

    /**
     * Returns null instead of throwing for unknown names. A null code also gives null, because the
     * resulting exception is caught.
     */
    public static TransactionTypeEnum fromString(String code) {
        TransactionTypeEnum result = null;
        try {
            // The match is case-insensitive on input, since constants are upper case. For example,
            // "income" maps to INCOME.
            result = valueOf(code.toUpperCase());
        } catch (Exception e) {
        }
        return result;
    }

    // the stored type is the ordinal of this enum, so values must not be removed or reordered.
    public static TransactionTypeEnum fromTransaction(Transaction transaction) {
        // An out-of-range stored type throws ArrayIndexOutOfBoundsException. It is not mapped to
        // null.
        return transaction == null ? null : values()[transaction.getType()];
    }

    // the stored type is the ordinal of this enum, so values must not be removed or reordered.
    public static TransactionTypeEnum fromTransaction(RealmTransaction transaction) {
        return transaction == null ? null : values()[transaction.getType()];
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * Only EXPENSE counts as a purchase here, not the purchase invoice or credit note types.
     */
    public boolean isPurchase() {
        return this == EXPENSE;
    }

    /**
     * Only INCOME counts as a sale here, not the sales invoice, quote or credit note types.
     */
    public boolean isSales() {
        return this == INCOME;
    }
}
