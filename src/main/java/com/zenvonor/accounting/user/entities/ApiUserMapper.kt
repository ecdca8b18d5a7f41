/*
 * Converts an API user to a synced User, turning null names and email into empty strings.
 */
package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import app.util.LocaleHelper

/**
 * A missing locale takes the first supported locale for the country code, so that list must not be
 * empty.
 */
internal fun ApiUser.toDto(countryCode: Country.Code) =
	User(
		id = id,
		sync = SyncStatus.SYNC_SUCCESS,
		firstname = firstName.orEmpty(),
		surname = lastName.orEmpty(),
		email = email.orEmpty(),
		locale = locale ?: LocaleHelper.getSupportedLocales(countryCode)[0]
	)
