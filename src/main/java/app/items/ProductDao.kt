/*
 * Marker interface giving products a RealmDao type with no extra members.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmDao

interface ProductDao : RealmDao
