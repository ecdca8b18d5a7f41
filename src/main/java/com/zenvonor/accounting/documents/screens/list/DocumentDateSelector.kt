/*
 * Supplies a document's date as the primary sort key for the documents list.
 */
package com.zenvonor.accounting.documents.screens.list

import com.zenvonor.accounting.database.entities.RealmDocument

internal object DocumentDateSelector : (RealmDocument) -> Comparable<*>? {
    override fun invoke(document: RealmDocument): Comparable<*>? = document.date
}
