package app.items

import androidx.activity.result.c_2
import io.realm.Realm

/**
 * Hands the supplied Realm to the base class through getRealm.
 */
class ProductDaoImpl(
    val dbRealm: Realm,
) : c_2(6), ProductDao {
    override fun getRealm(): Realm = dbRealm
}
