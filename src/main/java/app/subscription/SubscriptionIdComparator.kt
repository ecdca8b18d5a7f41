/*
 * Orders subscriptions by id in ascending natural order via compareValues.
 */
package app.subscription

import com.zenvonor.accounting.settings.entities.ApiSubscription

class SubscriptionIdComparator<T> : Comparator<ApiSubscription> {

    override fun compare(o1: ApiSubscription, o2: ApiSubscription): Int {
        return compareValues(o1.id, o2.id)
    }

}
