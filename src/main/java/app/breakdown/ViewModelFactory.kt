/*
 * Builds one of four view models for ViewModelProvider, chosen by the constructor that created the
 * factory rather than by the requested class. Each constructor stores its arguments in the same
 * untyped slots and sets modelId, and create() switches on modelId and casts each slot back to the
 * type that constructor stored. Because a slot's meaning differs per constructor, changing one
 * constructor's assignments needs a matching change in its create() branch, or the cast throws
 * ClassCastException when the model is built.
 */
package app.breakdown

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import com.zenvonor.accounting.transactions.screens.list.TransactionsFragmentViewModel
import com.zenvonor.accounting.transactions.screens.paymentline.PaymentLineViewModel
import app.ledger.LedgerAccountRepositoryImpl
import app.ledger.TransactionsRepository
import app.taxes.rates.PaymentLineData
import app.taxes.rates.TransactionData
import app.tax.model.TaxOptions
import payment.TalreLiaRepository
import accounts.AccountsRepository
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date

class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelId 0, for document creation: the tax options, country code, intent data and shared
     * preferences become the document view model's inputs, and only the Realm configuration is
     * kept.
     */
    constructor(
        config: RealmConfiguration,
        taxOptions: TaxOptions,
        countryCode: Country.Code,
        intentData: CreateDocumentIntentData,
        apiService: DocumentApiService,
        pref: SharedPreferences
    ) {
        this.config = config
        this.dependency = taxOptions
        this.countryCode = countryCode
        this.extra = intentData
        this.apiService = apiService
        this.preferences = pref
        modelId = 0
    }

    /**
     * modelId 2, for the transactions list: the slots hold the transactions, payment and accounts
     * repositories and the ledger account repository, and the open Realm is kept only so create()
     * can pass on its configuration.
     */
    constructor(
        realm: Realm,
        apiService: DocumentApiService,
        ledgerRepo: TransactionsRepository,
        paymentRepo: TalreLiaRepository,
        accountRepo: AccountsRepository,
        ledgerAccountRepositoryImpl: LedgerAccountRepositoryImpl
    ) {
        this.realm = realm
        this.apiService = apiService
        this.dependency = ledgerRepo
        this.countryCode = paymentRepo
        this.extra = accountRepo
        this.preferences = ledgerAccountRepositoryImpl
        modelId = 2
    }

    constructor(
        config: RealmConfiguration,
        apiService: DocumentApiService,
        countryCode: Country.Code,
        currencyCode: String,
        reason: StockAdjustmentViewModel.StockAdjustmentReason,
        defaultItemId: String?
    ) {
        // modelId 1: the view model opens its own Realm from the configuration; dependency holds
        // the stock item id and preferences the default movement details.
        this.config = config
        this.apiService = apiService
        this.countryCode = countryCode
        // Holds the currency code, which create() hands to StockAdjustmentViewModel as its String
        // argument.
        this.dependency = currencyCode
        this.extra = reason
        // This value may be null, but create() casts it to a non-null String, and that cast throws
        // for null.
        this.preferences = defaultItemId
        modelId = 1
    }

    /**
     * modelId 3, for a payment line: the transaction data, the optional payment line data and the
     * date go into the slots alongside the Realm.
     */
    constructor(
        apiService: DocumentApiService,
        countryCode: Country.Code,
        paymentLineData: TransactionData,
        realm: Realm,
        date: Date,
        transaction: PaymentLineData?
    ) {
        this.apiService = apiService
        this.countryCode = countryCode
        this.dependency = paymentLineData
        this.realm = realm
        this.extra = date
        this.preferences = transaction
        modelId = 3
    }

    // Constructor arguments, interpreted according to modelId
    private val dependency: Any
    private val countryCode: Any
    private val extra: Any
    private val preferences: Any?
    private lateinit var apiService: DocumentApiService
    // Selects which view model create() builds; set by the constructor used
    private var modelId: Int
    private lateinit var realm: Realm
    /**
     * Only the modelId 0 and 1 constructors set this, which is why those branches dereference it
     * with !!.
     */
    private var config: RealmConfiguration? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: the unchecked cast returns whatever modelId selects, so
        // asking for another class fails only where the caller uses the result.
        return when (modelId) {
            0 -> {
                val code = countryCode as Country.Code
                // Country is rebuilt from the enum constant's name.
                val documentViewPresenter = DocumentResourcesProviderImpl(
                    config!!,
                    extra as CreateDocumentIntentData,
                    apiService,
                    Country(code.name),
                    preferences as SharedPreferences
                )
                CreateDocumentViewModel(
                    dependency as TaxOptions,
                    countryCode,
                    extra,
                    documentViewPresenter
                ) as T
            }
            1 -> {
                StockAdjustmentViewModel(
                    config!!,
                    apiService,
                    countryCode as Country.Code,
                    dependency as String,
                    extra as StockAdjustmentViewModel.StockAdjustmentReason,
                    preferences as String
                ) as T
            }
            2 -> {
                TransactionsFragmentViewModel(
                    realm.configuration,
                    apiService,
                    dependency as TransactionsRepository,
                    countryCode as TalreLiaRepository,
                    extra as AccountsRepository,
                    preferences as LedgerAccountRepositoryImpl
                ) as T
            }
            else -> {
                PaymentLineViewModel(
                    apiService,
                    dependency as TransactionData,
                    preferences as PaymentLineData?,
                    countryCode as Country.Code,
                    extra as Date,
                    this.realm.configuration
                ) as T
            }
        }
    }
}
