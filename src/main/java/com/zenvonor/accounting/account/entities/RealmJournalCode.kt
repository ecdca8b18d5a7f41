/*
 * Stores a journal code in Realm under a string primary key, with name, code, creation and update
 * dates, and sync status saved as an enum ordinal.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmJournalCode(
  @PrimaryKey
  var id: String = "",
  var sync: Int = SyncStatus.getDefault().ordinal,
  var creationDate: Date = Date(),
  var updateDate: Date = Date(),
  var name: String = "",
  var code: String = ""
) : RealmObject()
