/*
 * Decides whether the QUOTES business feature is allowed for the current subscription edition and
 * the view model's country code, and sets that Boolean on the given MediatorLiveData.
 */
package com.zenvonor.accounting.overview

import androidx.lifecycle.MediatorLiveData
import api.impl.SubscriptionAvailability
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.database.realm.checkedFirst
import app.subscription.SubscriptionTypes

class SubscriptionQuotesAvailabilityTask(
    private val viewModel: OverviewViewModel,
    private val quotesAvailable: MediatorLiveData<Boolean>
) : () -> Unit {

    override fun invoke() {

        // When the subscription value is null or checkedFirst yields null, nothing is set and the
        // previous answer stands.
        viewModel.subscription.value?.checkedFirst()?.let { subscription ->

            val subsEdition = SubscriptionTypes.parseSubscriptionType(subscription.serviceName)

            quotesAvailable.value =
                SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.QUOTES, subsEdition, viewModel.countryCode)
        }
    }
}
