/*
 * A (Realm) -> Unit function object that closes the Realm it is given.
 */
package app.activity

import io.realm.Realm

object RealmCloser : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        realm.close()
    }
}
