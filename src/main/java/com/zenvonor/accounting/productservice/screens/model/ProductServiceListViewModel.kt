/*
 * Holds three searchable Realm LiveData lists: stockItems, nonStockItems and serviceItems. Each is
 * created lazily with an empty query and a search function that is given this view model.
 * setSearchQuery pushes one query string to all three lists so they stay in step, and calling it
 * also creates any list not yet built.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.items.ProductRepositoryImpl
import app.items.ServiceRepositoryImpl
import app.realm.livedata.RealmQueryLiveData
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration

class ProductServiceListViewModel(config: RealmConfiguration) : RealmViewModel(config) {
    internal val productRepository = ProductRepositoryImpl(realm)
    internal val serviceRepository = ServiceRepositoryImpl(realm)

    val stockItems by lazy { RealmQueryLiveData("", ProductSearchWithFlag(this)) }
    val nonStockItems by lazy { RealmQueryLiveData("", ProductSearchWithoutFlag(this)) }
    val serviceItems by lazy { RealmQueryLiveData("", ServiceRealmSearch(this)) }


    fun setSearchQuery(query: String) {
        stockItems.setQuery(query)
        nonStockItems.setQuery(query)
        serviceItems.setQuery(query)
    }

}
