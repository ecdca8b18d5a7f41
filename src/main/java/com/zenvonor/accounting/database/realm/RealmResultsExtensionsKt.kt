/*
 * Provides a null-tolerant first element for RealmResults, and a query filter that finds other
 * documents from one supplier carrying the same vendor reference.
 */
@file:JvmName("RealmResultsExtensionsKt")

package com.zenvonor.accounting.database.realm

import com.zenvonor.accounting.database.entities.RealmPurchaseDocument
import io.realm.RealmQuery
import io.realm.RealmResults

fun <R : Any?> RealmResults<R>?.checkedFirst(): R? =
    when {
        this == null -> null
        !isEmpty() -> get(0)
        else -> null
    }

fun <T : RealmPurchaseDocument> RealmQuery<T>.otherDocumentWithSupplierReference(
    supplierId: String,
    documentId: String?,
    reference: String
): RealmQuery<T> = this
    .equalTo("contact.id", supplierId)
    .equalTo("vendorReference", reference)
    .apply {
        // A null or empty documentId adds no exclusion, so the document itself can match.
        if (documentId != null && documentId.isNotEmpty()) {
            notEqualTo("id", documentId)
        }
    }
