package rxsupport

import rx.Subscription

/**
 * Holds the subscriptions a screen makes, so they can all be ended at once in onDestroy.
 */
class SubscriptionBag(initialCapacity: Int) {
    private val subscriptions = ArrayList<Subscription>(initialCapacity)

    fun add(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun dispose() {
        subscriptions.forEach { if (!it.isUnsubscribed) it.unsubscribe() }
        subscriptions.clear()
    }
}
