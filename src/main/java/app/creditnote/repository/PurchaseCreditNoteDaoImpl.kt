/*
 * Purchase credit note DAO implementation that only holds the given Realm.
 */
package app.creditnote.repository

import io.realm.Realm

class PurchaseCreditNoteDaoImpl(
    override val realm: Realm,
) : PurchaseCreditNoteDao
