/*
 * A Realm-stored user record keyed by id.
 */
package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * Every field has a default, which gives Realm a no-argument constructor. sync holds a SyncStatus
 * ordinal, so reordering that enum changes what stored values mean.
 */
open class RealmUser(
	@PrimaryKey
	var id: String = "",
	var sync: Int = SyncStatus.getDefault().ordinal,
	var creationDate: Date = Date(),
	var updateDate: Date = Date(),
	var firstname: String = "",
	var lastname: String = "",
	var email: String = ""
) : RealmObject()
