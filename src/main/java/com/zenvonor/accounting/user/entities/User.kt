/*
 * A domain user DTO carrying names, email, locale and sync state.
 */
package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.contacts.entities.getInitials
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID.randomUUID

/**
 * The default id is "fakefake" plus the UUID from index 8 on. For example, "123e4567-e89b-…" gives
 * "fakefake-e89b-…".
 */
data class User(
	override var id: String = "fakefake${randomUUID().toString().substring(8)}",
	override var sync: SyncStatus = SyncStatus.getDefault(),
	var firstname: String,
	var surname: String,
	var email: String,
	var locale: String = ""
) : Dto {
	
	/**
	 * Initials come from the first name and surname joined by a space.
	 */
	fun initials(): String = (firstname + " " + surname).getInitials()
	
	override fun toDisplayString(): String {
		return "$firstname $surname"
	}
	
	/**
	 * The output spans several lines, one per field, and includes the email.
	 */
	override fun toString() = """User:
            id     = $id
            name   = $firstname $surname
            email  = $email
            locale = $locale""".trimMargin()
}
