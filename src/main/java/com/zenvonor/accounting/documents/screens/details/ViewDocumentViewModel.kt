/*
 * Keeps a document's attachments and a flag for whether it has any, both as LiveData backed by
 * Realm. Setting documentId reruns the attachment query, and showAttachments follows that result.
 */
package com.zenvonor.accounting.documents.screens.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import io.realm.RealmConfiguration
import io.realm.RealmResults
import app.realm.livedata.asLiveObject
import app.attachments.data.RealmAttachmentRepository

class ViewDocumentViewModel(config: RealmConfiguration) : RealmViewModel(config) {

    private val attachmentsRepository = RealmAttachmentRepository(realm)

    val documentId = MutableLiveData<String>("")
    /**
     * switchMap drops the previous query's LiveData and starts a new query each time documentId
     * changes, starting with the empty id.
     */
    val attachments: LiveData<RealmResults<RealmAttachment>> =
        Transformations.switchMap(documentId) { id ->
            attachmentsRepository.queryByTransactionId(id).asLiveObject()
        }
    val showAttachments: LiveData<Boolean> by lazy {
        // The flag reads false until the first query result arrives, then becomes true only for a
        // non-empty result.
        MediatorLiveData<Boolean>().apply {
            value = false
            addSource(attachments) { value = it.isNotEmpty() }
        }
    }

}
