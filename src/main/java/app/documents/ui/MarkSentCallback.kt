/*
 * Handles the result of marking a document as sent. On success it stores the returned model in the
 * actions presenter state, but only when the model is a Document. It refreshes the document in
 * either case. On failure it only logs the returned dto.
 */
package app.documents.ui

import android.util.Log
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import accounting.sync.ApiError
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity

class MarkSentCallback
constructor(label: String, val activity: ViewDocumentActivity) : DocumentApiService.DtoResultListener {
  // Shows the document as the server returned it, now marked as sent.
  override fun onSuccess(model: Dto) {
    Log.d(TAG, "markDocumentAsSent OK $model")
    (model as? Document)?.let { activity.actionsPresenter.state.setDocument(it) }
    activity.actionsPresenter.refreshDocument()
  }

  override fun onError(dto: Dto?, error: ApiError) {
    Log.e(TAG, "markDocumentAsSent FAIL $dto")
  }
}

private const val TAG = "ViewDocumentActivity"
