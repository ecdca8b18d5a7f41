package app.quickentry.dao

import com.zenvonor.accounting.database.realm.RealmDao

/**
 * Marker interface for list access to sales quick entries; it declares nothing beyond RealmDao.
 */
interface SalesQuickEntryListDao : RealmDao {

}
