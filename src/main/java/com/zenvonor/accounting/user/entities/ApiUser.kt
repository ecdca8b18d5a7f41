/*
 * A Gson-mapped user payload in which id and displayed_as are declared non-null, while names,
 * locale and email may be absent.
 */
package com.zenvonor.accounting.user.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiUser (
	
	@field:SerializedName("id")
	val id: String,
	
	@field:SerializedName("displayed_as")
	val displayAs: String,
	
	@field:SerializedName("first_name")
	val firstName: String?,
	
	@field:SerializedName("last_name")
	val lastName: String?,
	
	@field:SerializedName("locale")
	val locale: String?,
	
	@field:SerializedName("email")
	val email: String?
	
) : AbsApiEntity {
	
	/**
	 * The output includes names and email as they stand, and prints null for missing ones.
	 */
	override fun toString(): String {
		return "ApiUser(id='$id', displayAs='$displayAs', firstName=$firstName, lastName=$lastName, locale=$locale, email=$email)"
	}
}
