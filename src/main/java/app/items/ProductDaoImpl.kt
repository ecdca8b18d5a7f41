/*
 * Satisfies ProductDao by exposing the Realm passed at construction as realm.
 */
package app.items

import io.realm.Realm

class ProductDaoImpl(
    val dbRealm: Realm,
) : ProductDao {
    override val realm: Realm get() = dbRealm
}
