/*
 * Satisfies ServiceDao by exposing the Realm passed at construction as realm.
 */
package app.items

import io.realm.Realm

class ServiceDaoImpl(
    val dbRealm: Realm,
) : ServiceDao {
    override val realm: Realm get() = dbRealm
}
