/*
 * A Realm-stored record of one contact allocation: a dated entry for a contact, with its list of
 * allocated artefacts, tracked for sync. syncEntityType links the record to the
 * UpdatedContactAllocations entry of the cache timestamps.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * The class stays open and every parameter has a default, so Realm can subclass it and create it
 * without arguments.
 */
@Suppress("ConvertSecondaryConstructorToPrimary")
open class RealmContactAllocation(
  id: String = "",
  sync: Int = SyncStatus.getDefault().ordinal,
  displayAs: String = "",
  creationDate: Date = Date(),
  updateDate: Date = Date(),
  transactionType: String? = null,
  date: String = "",
  contact: RealmContact? = null,
  allocatedArtefacts: RealmList<RealmAllocatedArtefact>? = RealmList()
) : RealmObject(), SyncEntity {

  /**
   * The annotation applies to id on the property below, so ids must be unique within the Realm.
   */
  @PrimaryKey

  var id: String = id
  /**
   * Stores the ordinal of SyncStatus rather than the enum, so reordering the SyncStatus constants
   * changes what the stored values mean.
   */
  var sync = sync
  var displayAs: String = displayAs
  var creationDate: Date = creationDate
  override var updateDate: Date = updateDate
  var transactionType: String? = transactionType
  var date: String = date
  var contact: RealmContact? = contact
  var allocatedArtefacts: RealmList<RealmAllocatedArtefact>? = allocatedArtefacts

  override fun syncEntityType() = CacheTimestamps.Entity.UpdatedContactAllocations
}
