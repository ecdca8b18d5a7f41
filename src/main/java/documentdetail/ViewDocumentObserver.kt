package documentdetail

import androidx.lifecycle.Observer
import app.util2.setVisible
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import io.realm.RealmResults

/**
 * The document screen's observers of its attachments: kind 0 shows the stored attachments of the
 * document, kind 1 shows or hides the attachments section.
 */
class ViewDocumentObserver(private val activity: ViewDocumentActivity, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.binding.attachmentsView.setAttachments(value as RealmResults<RealmAttachment>)
            else -> activity.binding.attachmentsView.setVisible(value == true)
        }
    }
}
