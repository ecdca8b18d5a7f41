/*
 * Realm-persisted form of a default email message, storing sync status as an enum ordinal
 * alongside creation and update timestamps.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

open class RealmEmailDefaultMessage(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    messageType: String = "",
    locale: String = "",
    message: String = ""
) : RealmObject() {

    /**
     * Realm keys these objects by id, so inserting a second object with an equal id fails unless
     * it is upserted.
     */
    @PrimaryKey

    open var id = id
    /**
     * Holds the SyncStatus ordinal, so reordering that enum changes the meaning of saved rows.
     */
    open var sync = sync
    open var creationDate = creationDate
    open var updateDate = updateDate
    open var messageType = messageType
    open var locale = locale
    open var message = message
}
