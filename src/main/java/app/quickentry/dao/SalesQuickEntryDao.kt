package app.quickentry.dao

import com.zenvonor.accounting.database.realm.RealmDao

/**
 * Marker interface adding nothing to RealmDao; it lets sales quick entry access be injected by its
 * own type.
 */
interface SalesQuickEntryDao : RealmDao {

}
