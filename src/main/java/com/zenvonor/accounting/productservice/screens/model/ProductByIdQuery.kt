/*
 * Serves as the query function of the detail view model's products RealmQueryLiveData: each query
 * string is passed to the products repository's getByIdAsync.
 */
package com.zenvonor.accounting.productservice.screens.model

import com.zenvonor.accounting.productservice.entities.RealmProduct
import io.realm.RealmResults

class ProductByIdQuery(val viewModel: ProductServiceDetailViewModel) :
        (String) -> RealmResults<RealmProduct> {
    override fun invoke(query: String): RealmResults<RealmProduct> = viewModel.productsRepository.getByIdAsync(query)
}
