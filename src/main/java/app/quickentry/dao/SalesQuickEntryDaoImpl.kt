package app.quickentry.dao

import io.realm.Realm

/**
 * Passes kind 0, the same value the purchase implementation passes.
 */
internal class SalesQuickEntryDaoImpl(realm: Realm) : RealmDaoBase(
    realm,
    0,
), SalesQuickEntryDao
