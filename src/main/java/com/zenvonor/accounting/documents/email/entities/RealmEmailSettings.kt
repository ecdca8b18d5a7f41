/*
 * Realm-persisted form of the email settings, holding the PDF and BCC flags and a nullable list of
 * linked default message objects.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class RealmEmailSettings(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    pdfAttached: Boolean = false,
    sendBCC: Boolean = false,
    defaultMessages: RealmList<RealmEmailDefaultMessage>? = null
) : RealmObject() {

    open var id = id
    open var sync = sync
    open var creationDate = creationDate
    open var updateDate = updateDate
    open var pdfAttached: Boolean = pdfAttached
    open var sendBCC: Boolean = sendBCC
    open var defaultMessages: RealmList<RealmEmailDefaultMessage>? = defaultMessages
}
