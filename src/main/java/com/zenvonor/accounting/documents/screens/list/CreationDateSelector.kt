/*
 * Supplies a document's creation date as the tie-breaking sort key for the documents list.
 */
package com.zenvonor.accounting.documents.screens.list

import com.zenvonor.accounting.database.entities.RealmDocument

internal object CreationDateSelector : (RealmDocument) -> Comparable<*>? {
    override fun invoke(document: RealmDocument): Comparable<*>? = document.creationDate
}
