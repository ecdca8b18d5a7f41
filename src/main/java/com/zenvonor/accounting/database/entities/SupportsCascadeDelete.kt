/*
 * Contract for entities that delete their dependents and write themselves into a given Realm.
 */
package com.zenvonor.accounting.database.entities

import io.realm.Realm

interface SupportsCascadeDelete {
    fun cascadeDelete(realm: Realm)
    fun insertOrUpdate(realm: Realm)
}
