/*
 * Each status carries its label resource; None reuses the same "all" string as
 * InvoiceTypeFilter.All, so it acts as the no-filter choice.
 */
package invoice.status

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

/**
 * Payment status filter options with their label resources.
 */
enum class PaymentStatus2(@StringRes val stringRes: Int) {

    None(R.string.all_masc),
    Paid(R.string.paid_status_masc),
    Unpaid(R.string.unpaid_status_masc),
    Overdue(R.string.overdue_status_masc),
    Void(R.string.void_status_masc),
    Draft(R.string.draft_status_masc),
}
