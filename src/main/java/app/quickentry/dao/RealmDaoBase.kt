package app.quickentry.dao

import io.realm.Realm

/**
 * kind selects the record class the subclass works on; the subclasses pass only 0 or 1.
 */
abstract class RealmDaoBase(
    override val realm: Realm,
    val kind: Int,
) : androidx.activity.result.c_2(6)
