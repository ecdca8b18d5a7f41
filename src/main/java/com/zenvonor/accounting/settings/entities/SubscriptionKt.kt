/*
 * Extension functions that derive a TrialStatus from an API subscription, map statuses to
 * analytics labels and check whether a business's subscription allows use. toTrialStatus matches
 * the API status text against apiStatus and falls back to Expired when nothing matches; a null
 * status starts as MobileTrial, which then expires 30 days after creation.
 * isActiveWithExpiredSpecialCase relies on that mapping.
 */
@file:JvmName("SubscriptionKt")

package com.zenvonor.accounting.settings.entities

import android.util.Log
import com.zenvonor.accounting.synchronization.entities.parseTimestampToLocalDateTime
import com.zenvonor.accounting.synchronization.entities.parseTimestampToLocalDateTimeOffsetFormat
import com.zenvonor.accounting.synchronization.entities.parseTimestampToLocalDateWithUnknownFormat
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

fun ApiSubscription.isActiveWithExpiredSpecialCase(): Boolean? =
	when(toTrialStatus()) {
		// Expired reports true whatever the active flag says.
		TrialStatus.Expired -> true
		else -> this.active
	}

fun TrialStatus.toAnalytics() = this.let {
	when (this) {
		TrialStatus.Expired -> "trial_expired"
		TrialStatus.MobileTrialExpired -> "free_more_than_30_days"
		TrialStatus.Cancelled -> "subscription_cancelled"
		else -> ""
	}
}

fun TrialStatus?.toAnalyticsProperty(): String {
	return when (this) {
		null -> "-"
		else -> this.apiStatus
	}
}

fun ApiSubscription.toTrialStatus() : TrialStatus {
	var trialStatus = if (status != null) {
        // An empty status string matches MobileTrialExpired, whose apiStatus is empty.
        TrialStatus.values().firstOrNull { it.apiStatus == status } ?: TrialStatus.Expired
    } else {
		TrialStatus.MobileTrial
	}
	if (trialStatus == TrialStatus.MobileTrial) {
		Log.d("Subscription Date", createdAt)
		// Try the plain format, then the offset format, then any other known format
		val createdDate = try {
			createdAt.parseTimestampToLocalDateTime().toLocalDate()
		} catch (e: DateTimeParseException) {
			try {
				createdAt.parseTimestampToLocalDateTimeOffsetFormat().toLocalDate()
			} catch (e: DateTimeParseException) {
				createdAt.parseTimestampToLocalDateWithUnknownFormat()
			}
		}
		val date = createdDate.plusDays(30)
		// The comparison is strict: created on day 0, it is still MobileTrial on day 30 and
		// expired from day 31.
		if (LocalDate.now().compareTo(date) > 0) {
			trialStatus = TrialStatus.MobileTrialExpired
		}
	}
	Log.d("toTrialStatus", "Subscription status = $trialStatus (this='$status')")
	return trialStatus
}

fun Map<String, Subscription>.trialOrPaying(businessId: String): Boolean {
	// A missing businessId key gives null and so false.
	return when (this[businessId]?.trialStatus) {
		TrialStatus.MobileTrial -> true
		TrialStatus.AppTrial -> true
		TrialStatus.Paying -> true
		else -> false
	}
}
