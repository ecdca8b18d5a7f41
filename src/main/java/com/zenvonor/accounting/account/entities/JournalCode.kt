/*
 * Holds a journal code as an app-side Dto whose display string is its display name. Without a
 * given id, it gets "fakefake" followed by the random UUID text after its eighth character.
 */
package com.zenvonor.accounting.account.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

data class JournalCode(
  override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
  override var sync: SyncStatus = SyncStatus.getDefault(),
  val displayName: String = "",
  val code: String = ""
) : Dto {

  override fun toDisplayString(): String {
    return displayName
  }

  companion object {
    const val FRENCH_BANK_CODE = "BQ"
  }
}
