/*
 * Builds view models for several screens from one factory, where the constructor overload chosen
 * decides what is built. Each constructor stores the country code, the Realm configuration, one
 * extra argument and a type tag, and create switches on that tag, casting the extra back to the
 * type that constructor took. Tags 0 to 3 build a fixed view model class, while tag 4 builds the
 * requested class by reflection, with or without a String id.
 */
package app.contacts.list

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.contacts.screens.list.ContactsViewModel
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressViewModel
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceDetailViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings
import app.documentaddress.EditAddressConfig
import app.documentaddress.EditAddressStoreFactoryImpl
import carriage.DefaultCarriageFactory
import io.realm.RealmConfiguration
import app.documents.carriageinput.CarriageInput

class ContactsViewModelFactory : ViewModelProvider.Factory {
    /**
     * Set by the constructor: 0 for SharedPreferences, 1 for EditAddressConfig, 2 for
     * CarriageInput, 3 for FinancialSettings, 4 for an optional id.
     */
    private val type: Int

    private val countryCode: Country.Code

    private val config: RealmConfiguration

    /**
     * Holds the constructor's extra argument; its runtime type matches the tag, which is what lets
     * the casts in create succeed.
     */
    private val extra: Any?

    constructor(countryCode: Country.Code, config: RealmConfiguration, sharedPreferences: SharedPreferences) : super() {
        this.type = 0
        this.countryCode = countryCode
        this.config = config
        this.extra = sharedPreferences
    }

    constructor(countryCode: Country.Code, config: RealmConfiguration, editAddressConfig: EditAddressConfig) : super() {
        this.type = 1
        this.countryCode = countryCode
        this.config = config
        this.extra = editAddressConfig
    }

    /**
     * Takes the Realm configuration before the country code, unlike the other constructors.
     */
    constructor(config: RealmConfiguration, countryCode: Country.Code, carriage: CarriageInput) : super() {
        this.type = 2
        this.config = config
        this.countryCode = countryCode
        this.extra = carriage
    }

    constructor(countryCode: Country.Code, config: RealmConfiguration, financialSettings: FinancialSettings) : super() {
        this.type = 3
        this.countryCode = countryCode
        this.config = config
        this.extra = financialSettings
    }

    /**
     * Because id defaults to null, a call with just a country code and configuration lands here
     * and uses the reflection branch without an id.
     */
    constructor(countryCode: Country.Code, config: RealmConfiguration, id: String? = null) : super() {
        this.type = 4
        this.countryCode = countryCode
        this.config = config
        this.extra = id
    }

    /**
     * For tags 0 to 3 modelClass is ignored and the built class depends only on the tag.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val result = when(type) {
                0 ->
                    ContactsViewModel(countryCode, config, extra as SharedPreferences)
                1 -> {
                    val editAddressConfig = extra as EditAddressConfig
                    EditDocumentAddressViewModel(
                        EditAddressStoreFactoryImpl(
                            editAddressConfig,
                            countryCode,
                            config
                        ), countryCode
                    )
                }
                2 -> EditDocumentCarriageViewModel(
                    countryCode,
                    DefaultCarriageFactory(
                        config,
                        countryCode,
                        extra as CarriageInput
                    )
                )
                3 -> {
                    ProductServiceDetailViewModel(
                        countryCode,
                        config,
                        extra as FinancialSettings
                    )
                }
                // Generic models built by reflection, with or without an id argument
                else -> if (extra == null) {
                    // With no id the requested class needs a public (Country.Code,
                    // RealmConfiguration) constructor, otherwise getConstructor throws
                    // NoSuchMethodException; ContactsFragment's search view model is built this
                    // way.
                    modelClass.getConstructor(
                        *arrayOf<Class<*>>(
                            Country.Code::class.java,
                            RealmConfiguration::class.java
                        )
                    ).newInstance(
                        *arrayOf<Any>(
                            countryCode,
                            config
                        )
                    )

            }

                else {
                    // With an id the requested class needs a public (Country.Code,
                    // RealmConfiguration, String) constructor; e.g. a factory made with id "42"
                    // passes "42" as the third argument.
                    modelClass.getConstructor(
                        *arrayOf<Class<*>>(
                            Country.Code::class.java,
                            RealmConfiguration::class.java,
                            String::class.java
                        )
                    ).newInstance(
                        *arrayOf<Any>(
                            countryCode,
                            config,
                            extra
                        )
                    )
                }
            }
        // Generic erasure means this cast is not checked here at run time.
        return result as T
        }
    }
