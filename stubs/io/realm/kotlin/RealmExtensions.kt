// Stand-in for Realm Java's io.realm.kotlin extensions (where<T>() and isValid()) over the in-memory Realm in stubs/io/realm.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

fun RealmModel.isValid(): Boolean = RealmObject.isValid(this)
