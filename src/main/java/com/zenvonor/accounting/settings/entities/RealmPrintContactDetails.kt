/*
 * Realm-stored flags choosing which contact fields get printed, plus delivery address text,
 * optionally linked from invoice settings.
 */
package com.zenvonor.accounting.settings.entities

import io.realm.RealmObject

/**
 * Each flag defaults to false.
 */
open class RealmPrintContactDetails (
        var businessName: Boolean = false,
        var website: Boolean = false,
        var telephone: Boolean = false,
        var mobile: Boolean = false,
        var emailAddress: Boolean = false,
        var dueDate: Boolean = false,
        var defaultDeliveryAddress: String = ""
): RealmObject()
