/*
 * Holds one Realm instance as a read-only property.
 */
package payment

import io.realm.Realm

class RealmHolder(
        val realm: Realm
)
