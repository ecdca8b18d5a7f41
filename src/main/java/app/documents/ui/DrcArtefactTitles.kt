/*
 * Groups title string resources into four fixed sets: DRC on and DRC off, each in a plain and a
 * CIS variant. Each set holds one title for each document kind: invoice, credit note, quote and
 * estimate. A title is therefore read by picking a set and then the field for the document kind.
 */
package app.documents.ui

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

object DrcArtefactTitles {
  val ARTEFACT_DRC_ON = DrcStringResource(
      R.string.artefact_drc_on_title_invoice,
      R.string.artefact_drc_on_title_credit_note,
      R.string.artefact_drc_on_title_quote,
      R.string.artefact_drc_on_title_estimate
  )

  val ARTEFACT_DRC_OFF = DrcStringResource(
      R.string.artefact_drc_off_title_invoice,
      R.string.artefact_drc_off_title_credit_note,
      R.string.artefact_drc_off_title_quote,
      R.string.artefact_drc_off_title_estimate
  )

  val ARTEFACT_CIS_DRC_ON = DrcStringResource(
      R.string.artefact_cis_drc_on_title_invoice,
      R.string.artefact_cis_drc_on_title_credit_note,
      R.string.artefact_cis_drc_on_title_quote,
      R.string.artefact_cis_drc_on_title_estimate
  )

  val ARTEFACT_CIS_DRC_OFF = DrcStringResource(
      R.string.artefact_cis_drc_off_title_invoice,
      R.string.artefact_cis_drc_off_title_credit_note,
      R.string.artefact_cis_drc_off_title_quote,
      R.string.artefact_cis_drc_off_title_estimate
  )

  data class DrcStringResource(
      @StringRes
      val invoiceRes: Int,
      @StringRes
      val creditNoteRes: Int,
      @StringRes
      val quoteRes: Int,
      @StringRes
      val estimateRes: Int
  )
}
