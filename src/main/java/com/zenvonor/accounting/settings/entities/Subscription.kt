/*
 * Immutable subscription value with typed statuses; by default it carries one fixed id and a
 * successful sync state, and it maps its service name to an accounting edition.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import app.subscription.SubscriptionTypes.parseSubscriptionType

data class Subscription(
	override var id: String = FIXED_ID,
	override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
	val rawServices: String,
	val serviceName: String,
	val invoicingStatus: InvoicingStatus,
	val trialStatus: TrialStatus,
) : Dto {

	fun toSubscriptionType(): AccountingEdition = parseSubscriptionType(serviceName)

	/**
	 * Always yields an empty display string.
	 */
	override fun toDisplayString(): String {
		return ""
	}

	companion object {
		const val FIXED_ID = "Subscription"
	}
}
