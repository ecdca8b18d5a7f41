package app.creditnote.repository

import io.realm.Realm

/**
 * The Realm instance is supplied by the caller.
 */
class SalesCreditNoteDaoImpl(
    override val realm: Realm,
) : androidx.activity.result.c_2(6), SalesCreditNoteDao
