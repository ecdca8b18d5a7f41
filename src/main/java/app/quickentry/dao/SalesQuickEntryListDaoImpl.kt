package app.quickentry.dao

import io.realm.Realm

/**
 * Passes kind 1, the same value the purchase list implementation passes.
 */
internal class SalesQuickEntryListDaoImpl(realm: Realm) : RealmDaoBase(
    realm,
    1,
), SalesQuickEntryListDao
