/*
 * Realm-backed access to stored email settings and to the default email message for a document.
 */
package app.email

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.entities.Document

interface EmailSettingsDao : RealmDao {

    fun getEmailSettings(): EmailSettings
    fun getDefaultMessage(document: Document): String
}
