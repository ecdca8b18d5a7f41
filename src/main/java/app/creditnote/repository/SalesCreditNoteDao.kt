/*
 * Marker DAO type for sales credit notes, adding nothing to RealmDao.
 */
package app.creditnote.repository

import com.zenvonor.accounting.database.realm.RealmDao

interface SalesCreditNoteDao : RealmDao
