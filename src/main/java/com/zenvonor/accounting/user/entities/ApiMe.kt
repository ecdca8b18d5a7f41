/*
 * A Gson-mapped response pairing the signed-in user with an optional business.
 */
package com.zenvonor.accounting.user.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.profile.entities.ApiBusiness

class ApiMe (
	@field:SerializedName("user")
	val user: ApiUser,
	
	@field:SerializedName("business")
	val business: ApiBusiness?
	
) : AbsApiEntity {
	/**
	 * getId and getDisplayAs throw on every call, so callers must take identity from user or
	 * business instead.
	 */
	fun getId(): String {
		throw UnsupportedOperationException()
	}
	
	fun getDisplayAs(): String {
		throw UnsupportedOperationException()
	}
	
	override fun toString(): String {
		return "ApiMe(user=$user, business=$business)"
	}
	
}
