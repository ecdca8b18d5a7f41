package app.documents2

/**
 * The different list types.
 */
enum class ListType {
    /**
     * Constants carry no explicit values, so reordering or inserting entries changes every
     * ordinal.
     */
    CONTACTS,
    EXPENSES,
    INCOMES,
    SALES_INVOICES,
    PAYMENTS,
    TRANSFERS,
    QUOTES,

    /** Sales Estimates.  */
    SALES_ESTIMATES,

    /** Corrective Sales Invoices.  */
    CORRECTIVE_SALES_INVOICES,

    /** Sales Credit Notes.  */
    SALES_CREDIT_NOTES,

    /** Purchase Invoice.  */
    PURCHASE_INVOICES,

    /** Purchase Credit Note.  */
    PURCHASE_CREDIT_NOTES,

    /** Corrective Purchase Invoices.  */
    CORRECTIVE_PURCHASE_INVOICES,

    /** Quick Sales Invoice.  */
    SALES_INVOICE_QUICK_ENTRIES,

    /** Quick Sales Credit Note.  */
    SALES_CREDIT_NOTE_QUICK_ENTRIES,

    /** Quick Purchase Invoice.  */
    PURCHASE_INVOICE_QUICK_ENTRIES,

    /** Quick Purchase Credit Note.  */
    PURCHASE_CREDIT_NOTE_QUICK_ENTRIES
}
