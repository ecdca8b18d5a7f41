package app.items

import androidx.activity.result.c_2
import io.realm.Realm

/**
 * Hands the supplied Realm to the base class through getRealm.
 */
class ServiceDaoImpl(
    val dbRealm: Realm,
) : c_2(6), ServiceDao {
    override fun getRealm(): Realm = dbRealm
}
