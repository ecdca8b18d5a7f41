/*
 * Builds a payment context on one Realm instance, opened from the configuration unless one is
 * passed in, and every repository shares it. Settings, option lists and the CIS flag are read once
 * at construction, while the payment record is looked up again on each read. Call close when
 * finished so the Realm is released, and refresh to make it see newer writes.
 */
package app.payment

import accounts.AccountsRepository
import app.attachments.data.RealmAttachmentRepository
import app.documents.RealmDocumentRepository
import app.ledger.PaymentMethodRepositoryImpl
import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import io.realm.Realm
import io.realm.RealmConfiguration
import payment.TalreLiaRepository
import app.settings.FinancialSettingsRepository

class PaymentContextImpl(
    config: RealmConfiguration,
    override val api: DocumentApiService,
    countryCode: Country.Code,
    private val enabled: Boolean,
    private val configuration: PaymentIntentParams,
    private val realm: Realm = Realm.getInstance(config),
) : PaymentContext {
    /**
     * Read once, so the currency below is a snapshot taken at construction time.
     */
    override val financialSettings: RealmFinancialSettings = FinancialSettingsRepository(realm).financialSettings()
    private val baseCurrencyCode: String = financialSettings.baseCurrency

    override val paymentMethodRepository: PaymentMethodRepositoryImpl = PaymentMethodRepositoryImpl(realm)

    override val accountRepository: AccountsRepository = AccountsRepository(realm)

    private val talreLiaRepository: TalreLiaRepository = TalreLiaRepository(realm)

    override val documentRepository: RealmDocumentRepository = RealmDocumentRepository(realm)

    override val paymentRepository: RealmAttachmentRepository = RealmAttachmentRepository(realm)

    /**
     * Pairs each payment method's id with its display text, ready for a picker.
     */
    override val paymentMethodOptions: List<Pair<String, String>> = paymentMethodRepository.findAllPaymentMethods().map { (it.id to it.displayAs) }

    /**
     * Every account but Stripe ones is offered; a null display name becomes an empty label.
     */
    override val accountOptions: List<Pair<String, String>> = accountRepository.findByType(AccountType.Type.Stripe).map { (it.id to (it.displayName ?: "")) }

    /**
     * This initializer can read intentConfiguration because that getter only returns a constructor
     * property. A missing document id is searched as an empty id, a missing type falls back to
     * sales invoice, and when no document is found the flag is false.
     */
    private val cis = documentRepository.findDocumentById(
        intentConfiguration.documentId ?: "",
        intentConfiguration.documentType ?: DocumentType.SALES_INVOICE,
    )?.isCis() ?: false

    override val intentConfiguration: PaymentIntentParams
        get() = configuration

    override val isEnabled: Boolean
        get() = enabled

    override val isCis: Boolean
        get() = cis

    override val currencyCode: String
        get() = baseCurrencyCode

    /**
     * Queried on every access rather than cached; with no payment id it searches for an empty id,
     * and the nullable cast lets a missed lookup come back as null.
     */
    override val talreLia: RealmTalreLia?
        get() = talreLiaRepository.getById(intentConfiguration.paymentId ?: "") as RealmTalreLia?

    override fun close() =
        realm.close()

    /**
     * Brings the shared Realm up to date, so reads like talreLia see newer data.
     */
    override fun refresh() =
        realm.refresh()
}
