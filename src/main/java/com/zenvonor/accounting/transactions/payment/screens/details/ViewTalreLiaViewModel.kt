/*
 * Keeps the payment id as LiveData and derives from it a live Realm query of that payment's
 * attachments. Each new id from the activity replaces the query through switchMap. The repository
 * uses the realm provided by RealmViewModel.
 */
package com.zenvonor.accounting.transactions.payment.screens.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.attachments.data.RealmAttachmentRepository
import app.realm.livedata.RealmSingleLiveData
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import io.realm.RealmResults

internal class ViewTalreLiaViewModel(
    val country: Country.Code,
    config: RealmConfiguration,
) : RealmViewModel(config) {

    val paymentId = MutableLiveData<String>()

    private val attachmentsRepository = RealmAttachmentRepository(realm)
    /**
     * When the id changes, the previous query is dropped. loadPayment queries a null id as an
     * empty string.
     */
    val attachments: LiveData<RealmResults<RealmAttachment>> = Transformations.switchMap(paymentId) { id ->
        loadPayment(this, id)
    }

    companion object {
        /**
         * The attachments of the payment with this id, as a live query.
         */
        @JvmStatic
        fun loadPayment(model: ViewTalreLiaViewModel, id: String?): LiveData<RealmResults<RealmAttachment>> =
            RealmSingleLiveData(model.attachmentsRepository.queryByTransactionId(id ?: ""))
    }
}
