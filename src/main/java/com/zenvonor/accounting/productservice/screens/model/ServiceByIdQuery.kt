/*
 * Function object that turns a query string into the services repository's asynchronous by-id
 * lookup, for use by the detail view model.
 */
package com.zenvonor.accounting.productservice.screens.model

import com.zenvonor.accounting.productservice.entities.RealmService
import io.realm.RealmResults

class ServiceByIdQuery(private val viewModel: ProductServiceDetailViewModel) :
    (String) -> RealmResults<RealmService> {
    override fun invoke(query: String): RealmResults<RealmService> {
        return viewModel.servicesRepository.getByIdAsync(query)
    }
}
