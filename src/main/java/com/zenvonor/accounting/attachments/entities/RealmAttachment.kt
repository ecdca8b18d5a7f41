/*
 * Realm-stored attachment record that also takes part in sync and cascade deletion. Every
 * constructor parameter has a default and only seeds the matching mutable property, so a record
 * can be built empty or fully filled. cascadeDelete removes the attachment's files on disk before
 * removing the row, and insertOrUpdate writes the object through the Realm it is given.
 */
package com.zenvonor.accounting.attachments.entities

import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmAttachment(
  id: String = "",
  sync: Int = SyncStatus.getDefault().ordinal,
  creationDate: Date = Date(),
  updateDate: Date = Date(),
  contextId: String = "",
  description: String = "",
  mimeType: String = "",
  fileSize: Int = 0,
  fileName: String = "",
  fileExtension: String = "",
  uri: String = "",
  url: String = "",
  tmpFile: String = "",
  transactionId: String = "",
  contextTypeId: String = "",
  isPublic: Boolean = false
) : RealmObject(), SyncEntity, SupportsCascadeDelete {

  /**
   * File errors are swallowed so that deleteFromRealm still runs; like any Realm deletion, it
   * needs an open write transaction on the object's Realm.
   */
  override fun cascadeDelete(realm: Realm) {
    try {
      deleteLocalFile()
      if (isPdf) {
        deletePdfThumbnail()
      }
    } catch (e: Exception) {
      // file cleanup is best-effort, the record is removed anyway
    }
    deleteFromRealm()
  }

  override fun syncEntityType() =
    CacheTimestamps.Entity.UpdatedAttachments

  open var contextId: String = contextId
  var contextTypeId: String = contextTypeId
  open var creationDate: Date = creationDate
  open var description: String = description
  open var fileExtension: String = fileExtension
  open var fileName: String = fileName
  open var fileSize: Int = fileSize
  /**
   * Primary key, so insertOrUpdate replaces an existing row with the same id instead of adding a
   * second one.
   */
  @PrimaryKey
  open var id: String = id
  open var isPublic: Boolean = isPublic
  open var mimeType: String = mimeType
  /**
   * Holds a SyncStatus ordinal, so reordering that enum changes the meaning of stored values.
   */
  open var sync: Int = sync
  open var tmpFile: String = tmpFile
  open var transactionId: String = transactionId
  override var updateDate: Date = updateDate
  open var uri: String = uri
  open var url: String = url

  override fun insertOrUpdate(realm: Realm) {
    realm.insertOrUpdate(this)
  }
}
