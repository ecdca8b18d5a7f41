/*
 * Models a named tax scheme as a Dto carrying sync state, with its name used for display.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id is a fixed prefix joined to the UUID text after its first eight characters, so
 * each instance built without an id gets a fresh one.
 */
data class TaxScheme(
  override val id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
  override var sync: SyncStatus = SyncStatus.getDefault(),
  val name: String,
) : Dto {

  override fun toDisplayString(): String = name

  companion object {
    val NOT_REGISTERED = "NOT_REGISTERED"
    val STANDARD = "STANDARD"
    val CASH = "CASH_ACCOUNTING"
  }
}
