/*
 * Sets result to true only when usedInRecurring is true and the contextual banner state is not
 * DISMISSED; a null usedInRecurring yields false.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.lifecycle.MediatorLiveData
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner

class RecurringBannerUpdater(val model: CreateProductServiceViewModel,
                             val result: MediatorLiveData<Boolean>) : () -> Unit {
    override fun invoke() {
        result.value = (model.usedInRecurring.value == true && model.contextualMessageState.value != ContextualBanner.BannerState.DISMISSED)
    }
}
