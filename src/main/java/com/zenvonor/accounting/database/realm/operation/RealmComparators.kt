/*
 * Sorts RealmDocument and RealmDated values by date. Each comparison parses both date strings with
 * DateFormatter.parseDate, so the dates are parsed again on every call during a sort.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.database.entities.RealmDocument
import app.analytics.DateFormatter

object RealmComparators
{
    // Orders by date; null entries are placed last
    val REALM_DOCUMENT_DATE = Comparator<RealmDocument> { l, r ->
        if (l != null && r != null)
            DateFormatter.parseDate(l.date).compareTo(DateFormatter.parseDate(r.date))
        else if (l == r)
            0
        else if (l == null)
            1
        else
            -1
    }

    // Orders by date; null entries are placed last
    val REALM_DATED = Comparator<RealmDated> { l, r ->
        if (l != null && r != null)
            DateFormatter.parseDate(l.date).compareTo(DateFormatter.parseDate(r.date))
        else if (l == r)
            0
        else if (l == null)
            1
        else
            -1
    }
}
