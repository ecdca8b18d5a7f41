/*
 * Builds one of five view models from a single factory. Each public constructor records a variant
 * number and two untyped arguments, and create switches on that number to cast the arguments back
 * and construct the matching view model with its session or store factory. The Realm configuration
 * and the API service are passed to every variant.
 */
package app.ui.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.account.screens.create.CreateAccountViewModel
import com.zenvonor.accounting.account.screens.details.AccountsViewModel
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.screens.create.CreateContactViewModel
import com.zenvonor.accounting.country.entities.Country.Code
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceViewModel
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentViewModel
import app.account.state.AccountDetailSessionFactory
import app.contacts.create.ContactIntentConfig
import app.contacts.create.ContactSessionFactory
import app.payment.PaymentIntentParams
import app.payment.PaymentStoreFactoryImpl
import io.realm.RealmConfiguration

/**
 * firstArg is the country Code in every variant except 3, where it is the DocumentType; secondArg
 * carries the editor, account id, config, document id or payment params.
 */
internal class ViewModelFactory private constructor(
    private val variant: Int,
    private val realm: RealmConfiguration,
    private val apiService: DocumentApiService,
    private val firstArg: Any,
    private val secondArg: Any
) : ViewModelProvider.Factory {

    constructor(realm: RealmConfiguration, apiService: DocumentApiService, type: DocumentType, id: String)
            : this(3, realm, apiService, type, id)

    /**
     * The Code-first constructors differ only in the type of their third parameter (ContactEditor,
     * ContactIntentConfig, PaymentIntentParams or String), and overload resolution uses that type
     * to pick the variant.
     */
    constructor(realm: RealmConfiguration, countryCode: Code, editor: ContactEditor, apiService: DocumentApiService)
            : this(0, realm, apiService, countryCode, editor)

    constructor(realm: RealmConfiguration, countryCode: Code, config: ContactIntentConfig, apiService: DocumentApiService)
            : this(2, realm, apiService, countryCode, config)

    constructor(realm: RealmConfiguration, countryCode: Code, params: PaymentIntentParams, apiService: DocumentApiService)
            : this(4, realm, apiService, countryCode, params)

    constructor(realm: RealmConfiguration, countryCode: Code, accountId: String, apiService: DocumentApiService)
            : this(1, realm, apiService, countryCode, accountId)

    /**
     * modelClass is not consulted and the result is cast unchecked to T, so a caller must request
     * the class that matches the constructor it used, or the mismatch surfaces where the result is
     * used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (variant) {
            0 -> {
                val editor = secondArg as ContactEditor
                @Suppress("UNCHECKED_CAST")
                return CreateAccountViewModel(
                    editor,
                    ContactSelection(realm, editor, apiService, firstArg as Code)
                ) as T
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                return AccountsViewModel(
                    AccountDetailSessionFactory(realm, secondArg as String, apiService, firstArg as Code)
                ) as T
            }
            2 -> {
                val config = secondArg as ContactIntentConfig
                @Suppress("UNCHECKED_CAST")
                return CreateContactViewModel(
                    config,
                    ContactSessionFactory(realm, config, apiService, firstArg as Code)
                ) as T
            }
            // Variant 3 is the only one without a country code; it passes realm and apiService
            // straight to the view model.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                return VoidInvoiceViewModel(
                    realm,
                    apiService,
                    firstArg as DocumentType,
                    secondArg as String
                ) as T
            }
            else -> {
                // Reached by variant 4; the same params object goes to both the view model and its
                // store factory.
                val countryCode = firstArg as Code
                val params = secondArg as PaymentIntentParams
                @Suppress("UNCHECKED_CAST")
                return CreatePaymentViewModel(
                    countryCode,
                    params,
                    PaymentStoreFactoryImpl(realm, params, apiService, countryCode)
                ) as T
            }
        }
    }
}
