/*
 * Keeps the given items and creates a bi-store when constructed.
 */
package util.items

import app.concurrency.CacheFactory

class ItemHolder<Item>(cacheFactory: CacheFactory,val items:Iterable<Item>): ItemSet {

    init {
        cacheFactory.createBiStore<Item,Any>()
    }

}
