/*
 * Binds a Realm to RealmDaoBase with kind 1 and exposes it as PurchaseQuickEntryListDao.
 */
package app.quickentry.dao

import io.realm.Realm

internal class PurchaseQuickEntryListDaoImpl(realm: Realm) : RealmDaoBase(
    realm,
    1,
), PurchaseQuickEntryListDao
