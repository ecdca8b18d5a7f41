/*
 * Settings value for how often tax returns are filed, shown by its display text; without an
 * explicit id it gets a random placeholder id.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class TaxReturnFrequency(
	override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
	override var sync: SyncStatus = SyncStatus.getDefault(),
    val displayAs: String
): Dto {

	/**
	 * Reuses the id as the display text.
	 */
	constructor(id: String): this(id=id, displayAs=id)

	override fun toDisplayString(): String {
		return displayAs
	}

	companion object {
		val MONTHLY = "MONTHLY"
		val QUARTERLY = "QUARTERLY"
		const val NONE = "NONE"
	}
}
