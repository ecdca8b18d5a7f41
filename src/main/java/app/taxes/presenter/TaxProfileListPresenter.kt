/*
 * Reads each tax's number, collect flag and validity from the validator and packs them into a
 * table keyed by tax field. The table is rebuilt on every read, so it always shows the validator's
 * current values.
 */
package app.taxes.presenter

import app.profile.TaxProfileValidator
import app.profile.TaxProfileValidator.TaxProfileField
import businessprofile.TaxListView
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView.TaxData
import java.util.Hashtable

/**
 * Presenter of the read-only Canadian tax profile list: each tax's number, collect flag and
 * validity, as the list shows them.
 */
class TaxProfileListPresenter(val state: TaxProfileValidator) {
    var view: TaxListView? = null

    /**
     * Each read builds a new Hashtable with exactly five entries, so two reads never share a
     * table.
     */
    val tax: Hashtable<TaxProfileField, TaxData>
        get() = Hashtable<TaxProfileField, TaxData>().apply {
            // The federal GST/HST entry. The four provincial entries below take the same order:
            // number, collect flag, then validity for that same field.
            put(TaxProfileField.TAX_GST_HST, TaxData(state.federalTaxNumber, state.collectFederalTax, state.isFieldValid(TaxProfileField.TAX_GST_HST)))
            put(TaxProfileField.TAX_PST_BC, TaxData(state.pstBcNumber, state.collectBCTax, state.isFieldValid(TaxProfileField.TAX_PST_BC)))
            put(TaxProfileField.TAX_PST_MB, TaxData(state.pstMbNumber, state.collectMBTax, state.isFieldValid(TaxProfileField.TAX_PST_MB)))
            put(TaxProfileField.TAX_PST_SK, TaxData(state.pstSkNumber, state.collectSKTax, state.isFieldValid(TaxProfileField.TAX_PST_SK)))
            put(TaxProfileField.TAX_QST, TaxData(state.qstNumber, state.collectQCTax, state.isFieldValid(TaxProfileField.TAX_QST)))
        }
}
