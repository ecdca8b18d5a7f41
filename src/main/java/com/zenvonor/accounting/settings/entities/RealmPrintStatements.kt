/*
 * Two Realm-stored statement printing flags, both off by default, optionally linked from invoice
 * settings.
 */
package com.zenvonor.accounting.settings.entities

import io.realm.RealmObject

open class RealmPrintStatements (
        var daysOverdue: Boolean = false,
        var tableOfBalances: Boolean = false
): RealmObject()
