/*
 * Empty interface extending RealmDao; it declares no members of its own.
 */
package app.quickentry.dao

import com.zenvonor.accounting.database.realm.RealmDao

interface PurchaseQuickEntryListDao : RealmDao {

}
