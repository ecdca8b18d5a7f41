package documentdetail

import androidx.lifecycle.Observer
import app.format.RealmDtoMapper
import app.util2.setVisible
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity

/**
 * The document screen's observers of its attachments: kind 0 shows the stored attachments of the
 * document, kind 1 shows or hides the attachments section.
 */
class ViewDocumentObserver(private val activity: ViewDocumentActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.binding.attachmentsView.setAttachment(
                (value as List<*>).map { RealmDtoMapper.realmToDto(it as RealmAttachment) as Attachment })
            else -> activity.binding.attachmentsView.setVisible(value == true)
        }
    }
}
