/*
 * Realm-stored pairing of an area with a role for a user's permissions.
 */
package com.zenvonor.accounting.profile.entities

import io.realm.RealmObject

open class RealmUserPermissions(
  var area: String = "",
  var role: String = ""
) : RealmObject()
