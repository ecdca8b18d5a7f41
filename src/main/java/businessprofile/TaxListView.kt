/*
 * Declares a callback that receives a table of tax data keyed by tax profile field.
 */
package businessprofile

import app.profile.TaxProfileValidator
import com.zenvonor.accounting.taxes.screens.view.TaxCanadaListView
import java.util.Hashtable

interface TaxListView {
  fun showTaxLists(taxLists: Hashtable<TaxProfileValidator.TaxProfileField, TaxCanadaListView.TaxData>)
}
