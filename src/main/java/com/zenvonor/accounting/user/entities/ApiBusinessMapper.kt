package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.ApiBusiness
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.synchronization.entities.SyncStatus

/**
 * Data here comes from the server, so it is marked SYNC_SUCCESS. Missing text fields become empty
 * strings rather than null.
 */
internal fun ApiBusiness.toDto(countryCode: Country.Code, isCurrent: Boolean) =
	Business(
		id = id,
		sync = SyncStatus.SYNC_SUCCESS,
		name = name.orEmpty(),
		website = website.orEmpty(),
		phone = telephone.orEmpty(),
		mobile = mobile.orEmpty(),
		address = Address(
			addressLine1 = addressLine1,
			addressLine2 = addressLine2,
			city = city,
			postcode = postCode,
			county = region,
			country = Country(
				id = country?.id ?: countryCode.name,
				sync = SyncStatus.SYNC_SUCCESS,
				name = country?.displayAs.orEmpty()
			)
		),
		backofficeRef = backOfficeRef.orEmpty(),
		isCurrent = isCurrent,
		userRoles = userRoles.orEmpty()
	)
