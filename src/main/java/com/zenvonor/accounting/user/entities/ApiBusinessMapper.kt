/*
 * Maps an API business payload to a local Business marked as synced, turning null text fields and
 * roles into empty values.
 */
package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.synchronization.entities.SyncStatus

/**
 * Without a country in the payload, the country id falls back to the given code's enum name with
 * an empty name. Address lines pass through as they are, nulls included.
 */
internal fun ApiBusiness.toDto(countryCode: Country.Code, isCurrent: Boolean) =
	Business(
		id = id,
		sync = SyncStatus.SYNC_SUCCESS,
		name = name.orEmpty(),
		website = website.orEmpty(),
		telephone = telephone.orEmpty(),
		mobile = mobile.orEmpty(),
		address = Address(
			streetOne = addressLine1,
			streetTwo = addressLine2,
			city = city,
			postCode = postCode,
			region = region,
			country = Country(
				id = country?.id ?: countryCode.name,
				sync = SyncStatus.SYNC_SUCCESS,
				name = country?.displayAs.orEmpty()
			)
		),
		backOfficeRef = backOfficeRef.orEmpty(),
		current = isCurrent,
		userRoles = userRoles.orEmpty()
	)
