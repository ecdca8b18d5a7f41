/*
 * Reads email settings from Realm through RealmDtoMapper and picks a default message text for a
 * document from them.
 */
package app.email

import com.zenvonor.accounting.documents.email.entities.EmailDefaultMessage
import com.zenvonor.accounting.documents.email.entities.EmailSettings
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import app.format.RealmDtoMapper
import io.realm.Realm
import java.util.Locale

class EmailSettingsRealmDao(override val realm: Realm) : EmailSettingsDao {

    /**
     * Converts every stored settings record to a DTO and returns the first EmailSettings among
     * them. When none is stored it returns a new EmailSettings(), so callers never get null.
     */
    override fun getEmailSettings(): EmailSettings {
        val realmClass = RealmDtoMapper.realmClassOf(EmailSettings::class.java)
        val query = realm.where(realmClass).findAll()
        val dtos = RealmDtoMapper.realmListToDtos(query)
        return dtos.filterIsInstance(EmailSettings::class.java)
                .let {
                    if (it.isNotEmpty())
                        it[0]
                    else
                        EmailSettings()
                }
    }

    override fun getDefaultMessage(document: Document): String {

        val emailSettings = getEmailSettings()
        val locale = Locale.getDefault().language

        // Quotes and estimates use QUOTE, corrective sales invoices use CORRECIVE_INVOICE, and
        // every other document falls back to INVOICE.
        val messageType = when (document) {

            is SalesQuoteEstimate -> EmailDefaultMessage.EmailMessageType.QUOTE
            is CorrectiveSalesInvoice -> EmailDefaultMessage.EmailMessageType.CORRECIVE_INVOICE
            else -> EmailDefaultMessage.EmailMessageType.INVOICE
        }

        // Device language first, then English, then any message of the type
        with(emailSettings) {

            // Matching on the language prefix means a device language of "es" picks a message with
            // locale "es-ES", while English needs the locale to be exactly "en". A missing list,
            // or no message of the type, gives "".
            return (
                    defaultMessages?.firstOrNull { it.messageType == messageType.storedValue && it.locale.startsWith(locale) }
                            ?: defaultMessages?.firstOrNull { it.messageType == messageType.storedValue && it.locale == "en" }
                            ?: defaultMessages?.firstOrNull { it.messageType == messageType.storedValue }
                    )?.message ?: ""

        }

    }
}
