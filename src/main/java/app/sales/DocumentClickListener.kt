/*
 * Receives a click on one document in the list.
 */
package app.sales

import com.zenvonor.accounting.documents.entities.Document

interface DocumentClickListener {
    fun onDocumentClick(document: Document)
}
