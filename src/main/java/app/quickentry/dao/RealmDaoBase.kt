/*
 * Stores the Realm that RealmDao requires, plus an integer kind that subclasses pass in.
 */
package app.quickentry.dao

import com.zenvonor.accounting.database.realm.RealmDao
import io.realm.Realm

abstract class RealmDaoBase(
    override val realm: Realm,
    val kind: Int,
) : RealmDao
