/*
 * Binds the corrective reason DAO to a given Realm, adding nothing else.
 */
package app.invoices.data

import io.realm.Realm

class RealmCorrectiveReasonDao(override val realm: Realm) : CorrectiveReasonDao
