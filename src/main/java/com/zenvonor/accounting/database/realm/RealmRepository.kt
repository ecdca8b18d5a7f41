/*
 * Base class for typed repositories over one Realm model class. A subclass names that class
 * through realmClass(), and every query here starts from realm.where(realmClass()). The repository
 * either borrows a Realm passed in or opens and owns one from a configuration, and manageRealm
 * records which, deciding whether close() closes it. Reassigning realm first closes a still-open
 * owned Realm and then treats the new one as borrowed.
 */
package com.zenvonor.accounting.database.realm

import app.data.access.DtoQuery
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.RealmObject

abstract class RealmRepository<T : RealmModel> : DtoQuery<T> {
    private lateinit var mRealm: Realm
    /**
     * True only while the current Realm was opened by this repository itself.
     */
    private var manageRealm: Boolean = false

    constructor(realm: Realm) {
        this.realm = realm
        this.manageRealm = false
    }

    /**
     * realm is assigned before manageRealm becomes true, so the setter sees false here and closes
     * nothing.
     */
    constructor(realmConfiguration: RealmConfiguration) {
        this.realm = Realm.getInstance(realmConfiguration)
        this.manageRealm = true
    }

    var realm: Realm
        get() = mRealm
        set(value) {
            if (this::mRealm.isInitialized) {
                if (!mRealm.isClosed && manageRealm) {
                    mRealm.close()
                    manageRealm = false
                }
            }
            mRealm = value
        }

    override fun close() {
        if (manageRealm) {
            realm.close()
        }
    }

    fun count(): Long {
        return realm.where(realmClass()).count()
    }

    override fun first(): T? {
        return realm.where(realmClass()).findFirst()
    }

    fun firstAsync(): RealmResults<T> {
        val realmResults = realm.where(realmClass())
        // The limit is set on the same query object, so the async results hold at most one row.
        realmResults.limit(1L)
        return realmResults.findAllAsync()
    }

    /**
     * Closes the Realm either way: a borrowed one directly here, an owned one through close().
     */
    fun forceCloseRealmInstance() {
        if (!manageRealm) {
            realm.close()
        }
        close()
    }

    /** A query over every stored object of the class, for callers to narrow. */
    fun queryAll(): RealmQuery<T> = realm.where(realmClass())

    override fun getAll(): RealmResults<T> {
        return realm.where(realmClass()).findAll()
    }

    override fun getAllAsync(): RealmResults<T> {
        return realm.where(realmClass()).findAllAsync()
    }

    override fun getById(id: String): T? {
        return realm.where(realmClass())
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Returns a live async RealmResults for both blank and non-blank ids, never null; a blank id
     * such as "  " yields one that stays empty.
     */
    override fun getByIdAsync(id: String): RealmResults<T> {
        // clear query result if no id was provided
        if (id.isBlank()) {
            val emptyRealmResults = realm
                .where(realmClass())
                .alwaysFalse()
                .findAllAsync()
            return emptyRealmResults
        } else {
            val results = realm
                .where(realmClass())
                .equalTo("id", id)
                .limit(1L)
                .findAllAsync()
            return results
        }
    }

    abstract fun realmClass(): Class<T>

    companion object {
        /** The stored object of the class whose id is the given one, or null. */
        @JvmStatic
        fun <T : RealmModel> findById(realm: Realm, id: String, clazz: Class<T>): T? =
            realm.where(clazz).equalTo("id", id).findFirst()
    }
}
