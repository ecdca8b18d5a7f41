/*
 * Marker DAO for purchase documents; it declares nothing beyond RealmDao.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmDao

interface PurchaseDocumentDao : RealmDao
