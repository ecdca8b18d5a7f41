/*
 * A CalculatedSet of card contents whose isEmpty always answers false, whatever compute yields.
 */
package app.storage

import app.concurrency.CacheFactory
import app.ui.cards.CardContent

class NonEmptyLazyList(storageManager: CacheFactory, compute: () -> List<CardContent>): CalculatedSet(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
