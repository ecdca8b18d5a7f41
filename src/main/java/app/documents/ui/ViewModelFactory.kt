/*
 * Creates the ViewModel picked at construction for a document, product-service list or account
 * filter screen. It holds a single constructor argument as Any and casts it in create. The public
 * constructors fix which argument goes with the account filter model; the RealmConfiguration one
 * relies on the caller passing a matching type code.
 */
package app.documents.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvonor.accounting.account.screens.list.AccountFilterActivity
import com.zenvonor.accounting.account.screens.list.AccountFilterViewModel
import com.zenvonor.accounting.documents.screens.details.ViewDocumentViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceListViewModel

import io.realm.RealmConfiguration

class ViewModelFactory private constructor(
    private val factoryType: Int,
    private val argument: Any
) : ViewModelProvider.Factory {

    constructor(filter: AccountFilterActivity.FilterStatus) : this(FACTORY_ACCOUNT_FILTER_VIEWMODEL, filter)

    /**
     * factoryType must be FACTORY_DOCUMENT_VIEWMODEL or FACTORY_PRODUCT_SERVICE_VIEWMODEL. Any
     * other value reaches the else branch, which casts a RealmConfiguration to FilterType and fails.
     */
    constructor(argument: RealmConfiguration, factoryType: Int) : this(factoryType, argument)

    /**
     * modelClass is not consulted: the model is chosen only by factoryType and cast unchecked to
     * T, so asking for another class fails where the result is used rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (factoryType) {
        FACTORY_DOCUMENT_VIEWMODEL -> ViewDocumentViewModel(this.argument as RealmConfiguration) as T
        FACTORY_PRODUCT_SERVICE_VIEWMODEL -> ProductServiceListViewModel(this.argument as RealmConfiguration) as T
        else -> AccountFilterViewModel(this.argument as AccountFilterActivity.FilterStatus) as T
    }

    companion object {
        private const val FACTORY_DOCUMENT_VIEWMODEL = 0
        private const val FACTORY_PRODUCT_SERVICE_VIEWMODEL = 1
        private const val FACTORY_ACCOUNT_FILTER_VIEWMODEL = 2
    }
}
