package app.documents.ui

import android.util.Log
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import accounting.sync.ApiError

class MarkSentCallback
constructor(label: String, val activity: ViewDocumentActivity) : DocumentApiService.DtoResultListener {
  // Re-presents the view, then shows the document's current state after the mark-sent call.
  override fun onSuccess(model: Dto) {
    Log.d(ViewDocumentActivity.TAG, "markDocumentAsSent OK $model")
    activity.presenter.present(activity.view)
    activity.showDocument(activity.documentViewModel().documentState().current())
  }

  // Failure is only logged. The screen is not refreshed.
  override fun onError(dto: Dto?, error: ApiError) {
    Log.e(ViewDocumentActivity.TAG, "markDocumentAsSent FAIL $dto")
  }
}
