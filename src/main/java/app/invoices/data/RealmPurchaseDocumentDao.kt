/*
 * Binds the purchase document DAO to a given Realm, adding nothing else.
 */
package app.invoices.data

import io.realm.Realm

class RealmPurchaseDocumentDao(override val realm: Realm) : PurchaseDocumentDao
