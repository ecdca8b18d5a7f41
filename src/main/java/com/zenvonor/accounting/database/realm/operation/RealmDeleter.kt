/*
 * Removes local Realm copies of API entities. Each API class is mapped to its Realm class through
 * RealmEntityMapper. When that Realm class implements SupportsCascadeDelete, objects are deleted
 * one at a time with cascadeDelete; otherwise all matching rows are deleted in one bulk call. Most
 * methods open their own operation through executeRealmOperation with the stored configuration,
 * while deleteById works inside a Realm supplied by the caller. The sync cleanup methods delete
 * every local row whose id is missing from the server list, and the business variant then repairs
 * the current-business flag.
 */
package com.zenvonor.accounting.database.realm.operation

import android.util.Log
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.ApiSubscription
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmObject
import app.format.RealmEntityMapper
import app.invoices.data.RealmSalesInvoiceRepository
import app.remote.EntityDeleter

class RealmDeleter(
        private val config: RealmConfiguration) : EntityDeleter
{
    private fun basicDelete(
            ids: List<String>,
            clazz: Class<out RealmModel>)
    {
        // One query matches every id in the list and removes the whole result, with no per-object
        // hooks.
        executeRealmOperation(config) {
            realm: Realm -> realm.where(clazz)
                .`in`("id", ids.toTypedArray())
                .findAll().deleteAllFromRealm()
        }
    }

    private fun deleteAllFromRealm(
            ids: List<String>,
            clazz: Class<out RealmModel>)
    {
        // The check is made on the Realm class, not on each object. Cascading classes delete each
        // match and its children inside one operation. Other classes fall through to basicDelete,
        // which opens its own operation.
        if (SupportsCascadeDelete::class.java.isAssignableFrom(clazz))
        {
            executeRealmOperation(config) {
                realm: Realm ->
                realm.where(clazz)
                        .`in`("id", ids.toTypedArray())
                        .findAll().forEach {
                    replica ->
                    (replica as SupportsCascadeDelete).cascadeDelete(realm)
                }
            }
        }
        else
        {
            basicDelete(ids, clazz)
        }
    }

    override fun deleteAll(
            entities: List<DeletableEntity>,
            clazz: Class<out AbsApiEntity>)
    {
        deleteAllFromRealm(
                entities.map { it.id },
                RealmEntityMapper.realmClassFor(clazz))
    }

    // The caller supplies the Realm, so the caller decides the transaction this delete runs in. If
    // no object has exactly this id (case-sensitive match), the method does nothing.
    fun deleteById(
            id: String,
            clazz: Class<out AbsApiEntity>,
            realm: Realm)
    {
        val realmClazz = RealmEntityMapper.realmClassFor(clazz)
        val mayDeleteChildren = (SupportsCascadeDelete::class.java
                .isAssignableFrom(realmClazz))
        realm.where(realmClazz).equalTo("id", id, Case.SENSITIVE).findFirst()
                ?.let {
                    realmObject ->
                    if (mayDeleteChildren) (realmObject as SupportsCascadeDelete).cascadeDelete(realm)
                    else RealmObject.deleteFromRealm(realmObject)
                }
    }

    override fun deleteNonExistentLocalBusinesses(serverIds: List<String>)
    {
        deleteNonExistentLocalEntities(serverIds, ApiBusiness::class.java)
        // Subscriptions are filtered against the same business id list, so a subscription is kept
        // only if its id equals a server business id.
        deleteNonExistentLocalEntities(serverIds, ApiSubscription::class.java)
        // This runs as a separate operation after both deletions, so the queries below see the
        // state after the rows are removed.
        executeRealmOperation(config) { realm: Realm ->
            // Updating the current business if it has been deleted
            val currentBusiness = RealmBusiness.queryCurrentBusiness(realm).findFirst()
            val ownedBusiness = RealmBusiness.queryOwnedBusiness(realm).findFirst()
            // If a current business still exists, nothing changes. For example, if the current
            // business was deleted and an owned business remains, that owned business is marked
            // current.
            when
            {
                currentBusiness == null && ownedBusiness != null ->
                {
                    Log.e("SYNCHRO", "Current business has been deleted. Now owned business is the new current.(${ownedBusiness.id})")
                    ownedBusiness.current = true
                }
                currentBusiness == null ->
                {
                    Log.e("SYNCHRO", "Current business has been deleted. No owned businesses! :(")
                }
            }
        }
    }

    /**
     * Delete local sales invoices with DRAFT status
     * that aren't on this server response
     */
    override fun deleteNonExistentLocalDraftSalesInvoices(serverIds: List<String>)
    {
        // Only DRAFT invoices are considered. Invoices with any other status are kept even when
        // their id is absent from serverIds. Each matching draft is cascade-deleted.
        executeRealmOperation(
                config) { realm: Realm ->
            RealmSalesInvoiceRepository(realm)
                    .queryAll()
                    .equalTo("status", PayableDocumentStatus.DRAFT.name, Case.SENSITIVE)
                    .not().`in`("id", serverIds.toTypedArray())
                    .findAll().forEach {
                        Log.i("SYNCHRO", "Delete 1 draft sales invoice")
                        it.cascadeDelete(realm)
                    }
        }
    }

    override fun deleteNonExistentLocalEntities(
            serverIds: List<String>,
            clazz: Class<out AbsApiEntity>)
    {
        val realmClazz = RealmEntityMapper.realmClassFor(clazz)
        // Computed once, outside the operation, and used to pick between per-object cascade and
        // bulk deletion.
        val mayDeleteChildren = (SupportsCascadeDelete::class.java
                .isAssignableFrom(realmClazz))
        executeRealmOperation(config) {
            realm: Realm ->
            if (mayDeleteChildren)
            {
                realm.where(realmClazz)
                        .not().`in`("id", serverIds.toTypedArray())
                        .findAll().forEach {
                    Log.i("SYNCHRO", "Delete 1 ${clazz.simpleName}s")
                    (it as SupportsCascadeDelete).cascadeDelete(realm)
                }
            }
            else
            {
                realm.where(realmClazz)
                        .not().`in`("id", serverIds.toTypedArray())
                        .findAll().let {
                    // An empty result skips both the log and the bulk delete.
                    if (!it.isEmpty())
                    {
                        Log.i("SYNCHRO", "Delete ${it.size} ${clazz.simpleName}s")
                        it.deleteAllFromRealm()
                    }
                }
            }
        }
    }
}
