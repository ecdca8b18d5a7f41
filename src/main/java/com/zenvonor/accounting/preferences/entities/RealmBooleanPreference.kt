/*
 * Realm stores this boolean preference with id as its primary key and sync as a SyncStatus
 * ordinal.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class and a no-arg constructor, which the default values provide; reordering
 * SyncStatus changes what stored ordinals mean.
 */
open class RealmBooleanPreference(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var value: Boolean = false
) : RealmObject()
