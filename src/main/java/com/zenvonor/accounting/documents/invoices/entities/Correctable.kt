package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.documents.entities.Document

/**
 * Document that keeps track of whether it has been corrected.
 */
interface Correctable : Document {
    /**
     * Mutable, so that this flag can be set after the document has been loaded.
     */
    var isCorrected: Boolean
}
