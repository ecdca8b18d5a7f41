/*
 * Builds a Realm query for active services, optionally narrowed by a text query and sorted by
 * description.
 */
package com.zenvonor.accounting.productservice.screens.model

import com.zenvonor.accounting.productservice.entities.RealmService
import io.realm.Case
import io.realm.RealmResults
import io.realm.Sort

class ServiceRealmSearch(private val viewModel: ProductServiceListViewModel) : (String) -> RealmResults<RealmService> {
    override fun invoke(query: String): RealmResults<RealmService> {
        val realm = viewModel.serviceRepository.realm

        val realmQuery = realm.where(RealmService::class.java)
            .equalTo(RealmService::active.name, true)

        // An empty query skips the filter and returns every active service. Otherwise the group
        // keeps rows whose code OR description contains the text case-insensitively, so "ab"
        // matches "CAB-1".
        if (query.isNotEmpty()) {
            // Wildcard pattern matched against code or description
            val match = "*$query*"

            realmQuery.beginGroup()
                .like(RealmService::code.name, match, Case.INSENSITIVE)
                .or()
                .like(RealmService::description.name, match, Case.INSENSITIVE)
                .endGroup()
        }

        realmQuery.sort(RealmService::description.name, Sort.ASCENDING)
        return realmQuery.findAll()
    }
}
