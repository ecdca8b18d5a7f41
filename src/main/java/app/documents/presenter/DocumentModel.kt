/*
 * Loads one document and its display settings for the document screen. All values are read or
 * built once, at construction, from the API's store: the base currency, the document found by type
 * and number, and a payment preview. The getters then fall back to defaults whenever the document
 * is missing.
 */
package app.documents.presenter

import android.content.res.Resources
import app.paymentsections.PaymentSectionBuilder
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.entities.ArtifactPath
import app.document.artifactPath

class DocumentModel(api: DocumentApiService, val countryCode: Country.Code, val documentType: DocumentType, documentNumber: String, resources: Resources) {
    val toolbarColor = R.color.toolbar_primary_accent
    val statusBarColor = R.color.status_bar_primary_accent
    val baseCurrency: String = api.store.dataSources.financialSettings().getFinancialSettings().baseCurrency
    /**
     * Null when no document of this type has this number; every derived value below must handle
     * that case.
     */
    val document: Document? = api.store.dataSources.documents().findDocument(documentType, documentNumber)
    val hasDocument: Boolean = document != null
    /**
     * Built only when the document exists, so callers must treat a null preview as "nothing to
     * show".
     */
    val preview: PaymentSectionBuilder? = document?.let { PaymentSectionBuilder(api, it, baseCurrency, false, true, resources) }

    val currencyCode: String
        get() = document?.currencyCode ?: baseCurrency

    /**
     * Falls back to ArtifactPath.NO_ARTIFACT instead of null, so callers always get a path.
     */
    val artifactPath: ArtifactPath
        get() = document?.artifactPath ?: ArtifactPath.NO_ARTIFACT

    val baseTotalAmount: Double
        get() = document?.baseCurrencyTnt?.totalAmount ?: 0.0
}
