/*
 * Binds a Realm to RealmDaoBase with kind 0 and exposes it as PurchaseQuickEntryDao.
 */
package app.quickentry.dao

import io.realm.Realm

internal class PurchaseQuickEntryDaoImpl(realm: Realm) : RealmDaoBase(
    realm,
    0,
), PurchaseQuickEntryDao
