package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.documents.entities.Document

/**
 * A document that corrects an earlier invoice. The original invoice number and date can be given
 * separately from originalInvoice.
 */
interface CorrectiveInvoice : Document {
    /**
     * Document of which this correction is based on.
     */
    val originalInvoice: Document?

    /**
     * String containing details about the corrective invoice.
     */
    val details: String?

    /**
     * Corrective reason why invoice is corrected.
     */
    val reason: CorrectiveReason?

    /**
     * Number of the original invoice.
     */
    val originalInvoiceNumber : String?

    /**
     * Date of the original invoice.
     */
    val originalInvoiceDate : String?
}
