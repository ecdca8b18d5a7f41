package invoice.status

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

/**
 * Corrective invoice filter options with their label resources.
 */
enum class CorrectiveInvoiceStatus(@StringRes val stringRes: Int) {
    /**
     * None is the unfiltered option and uses the "all" label rather than a corrective state.
     */
    None(R.string.corrective_invoice_status_all),
    Corrected(R.string.corrective_invoice_status_corrected),
    Corrective(R.string.corrective_invoice_status_corrective),
}
