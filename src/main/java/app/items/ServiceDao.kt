/*
 * Marker interface giving services a RealmDao type with no extra members.
 */
package app.items

import com.zenvonor.accounting.database.realm.RealmDao

interface ServiceDao : RealmDao
