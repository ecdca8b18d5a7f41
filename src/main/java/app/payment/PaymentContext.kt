/*
 * Declares everything a payment screen's processor reads while it runs: repositories, picker
 * options as id and label pairs, the document API service, flags, the base currency, financial
 * settings, an optional payment record and the launch parameters. Refresh and close come from
 * Refreshable, so the owner can update or release whatever backs the context.
 */
package app.payment

import accounts.AccountRepository
import app.attachments.data.AttachmentRepository
import app.documents.DocumentRepository
import app.ledger.PaymentMethodRepository
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import server.Refreshable

interface PaymentContext : Refreshable {

    val documentRepository: DocumentRepository

    val paymentRepository: AttachmentRepository

    val paymentMethodRepository: PaymentMethodRepository

    val accountRepository: AccountRepository

    val paymentMethodOptions: List<Pair<String, String>>

    val accountOptions: List<Pair<String, String>>

    val api: DocumentApiService

    val isEnabled: Boolean

    val isCis: Boolean

    val currencyCode: String

    val financialSettings: RealmFinancialSettings

    val talreLia: RealmTalreLia?

    val intentConfiguration: PaymentIntentParams
}
