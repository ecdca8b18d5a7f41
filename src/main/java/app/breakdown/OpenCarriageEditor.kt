/*
 * A click handler that opens the carriage editor for a document. It passes the document data, the
 * current carriage charge and the available tax rates as serializable extras, then waits for the
 * editor's result.
 */
package app.breakdown

import android.content.Intent
import android.view.View
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.carriage.EditDocumentCarriageActivity
import java.io.Serializable

class OpenCarriageEditor(
    private val activity: CreateDocumentActivity,
    private val carriageView: CarriageDataView
) : (View) -> Unit {
    override fun invoke(view: View) {
        val documentData = carriageView.documentData
        val carriageData = carriageView.data
        val taxes = carriageView.taxes
        val intent = Intent(activity, EditDocumentCarriageActivity::class.java)
        intent.putExtra("DOCUMENT_DATA", documentData)
        intent.putExtra("CARRIAGE_DATA", carriageData)
        // The cast selects the Serializable putExtra overload, and the list's runtime class must
        // implement Serializable or the cast throws.
        intent.putExtra("TAX_DATA", taxes as Serializable)
        // Request code for the carriage editor result
        activity.startActivityForResult(
            intent,
            720
        )
    }
}
