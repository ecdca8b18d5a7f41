/*
 * Function object that answers a text query by calling the repository's findActiveProducts with
 * the second argument false.
 */
package com.zenvonor.accounting.productservice.screens.model

import com.zenvonor.accounting.productservice.entities.RealmProduct
import io.realm.RealmResults

class ProductSearchWithoutFlag(private val viewModel: ProductServiceListViewModel) :
    (String) -> RealmResults<RealmProduct> {

    override fun invoke(query: String) =
        viewModel.productRepository.findActiveProducts(query, false)
}
