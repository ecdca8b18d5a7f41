/*
 * Marker DAO type for purchase credit notes, adding nothing to RealmDao.
 */
package app.creditnote.repository

import com.zenvonor.accounting.database.realm.RealmDao

interface PurchaseCreditNoteDao : RealmDao
