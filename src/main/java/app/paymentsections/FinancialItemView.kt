/*
 * Fills an invoice's payments section. showSections clears the row container in the dual layout's
 * second layout and adds a clickable row for each linked document, then for each payment. It then
 * writes a summary with the total count and the latest date. The container is left hidden after
 * each call, and the summary view gets a click listener bound to this object whether it is shown
 * or not. With no payments or documents the summary view is hidden and no rows are built.
 */
package app.paymentsections

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.analytics.DateFormatter
import app.databinding.DualLayoutBinding
import app.databinding.InvoiceBinding
import accounts.list.callbacks.DispatchingClickListener
import app.ui.listeners.ClickListener
import app.transaction.ui.TransactionItemView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.screens.views.CenteredLinkFieldView
import android.content.Context
import java.util.Locale

class FinancialItemView(
    val binding: InvoiceBinding,
    val callback: PaymentSectionListener,
    val activity: Context?,
    val countryCode: Country.Code
) : PaymentSectionsView {

    // The rows and animations need a context: the host activity, else the section's own.
    private val viewContext: Context = activity ?: binding.getRoot().context
    /**
     * Strings come from the section's own root context even when a host activity was given.
     */
    val resources = binding.getRoot().context.resources
    val fadeInAnimation = AnimationUtils.loadAnimation(viewContext, R.anim.fade_in_short)
    val fadeOutAnimation = AnimationUtils.loadAnimation(viewContext, R.anim.fade_out_short)

    override fun showSections(
        path: ArtifactPath,
        payments: List<PaymentSectionData>,
        linkedDocs: List<Document>
    ) {

        Log.d("e", "#payments=${payments.size} #linkedDocs=${linkedDocs.size}")

        // Clearing first keeps repeated calls from stacking rows, and the container starts hidden
        // each time.
        val secondLayout = (binding.content as DualLayoutBinding).secondLayout
        secondLayout.removeAllViews()
        secondLayout.visibility = View.GONE
        // The count covers both lists and drives the plural strings below: 2 payments and 1
        // document give 3.
        val paymentsCount = payments.size + linkedDocs.size
        if (paymentsCount == 0) {
            ((binding.extra as InvoiceBinding).extra as View).visibility = View.GONE
        } else {



            ((binding.extra as InvoiceBinding).extra as View).visibility = View.VISIBLE
            // Documents are added before payments, so they appear above them in the container.
            linkedDocs.forEach {
                val paymentItemView = TransactionItemView(viewContext)
                paymentItemView.setOnClickListener(DispatchingClickListener(this, it))
                // Each row gets the surface color as background and one listener that dispatches
                // to this view with that row's document or payment.
                paymentItemView.setBackgroundResource(R.color.surface)

                paymentItemView.bind(it, countryCode)
                secondLayout.addView(
                    paymentItemView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            payments.forEach {
                val paymentView = TransactionItemView(viewContext)
                paymentView.setOnClickListener(DispatchingClickListener(this, it))
                paymentView.setBackgroundResource(R.color.surface)

                // A missing subtitle or path id is passed as an empty string.
                paymentView.bind(it.payment, it.subtitle.orEmpty(), path.id ?: "", countryCode)

                secondLayout.addView(
                    paymentView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            // Most recent date among payments and linked documents, today when there is none
            val lastDate =
                (payments.map { DateFormatter.parseDate(it.payment.date) }.toList() + linkedDocs.map { DateFormatter.parseDate(it.date) }).maxByOrNull { it } ?: org.threeten.bp.LocalDate.now()

            // The day difference to today only chooses between the two wordings below and is not
            // shown itself.
            val lastPaymentIsToday = DateFormatter.compareDays(lastDate, org.threeten.bp.LocalDate.now())
            val dateString =
                DateFormatter.formatDateRange(DateFormatter.toDate(lastDate), resources)

            // paymentsCount is both the plural quantity and the format argument, so a count of 3
            // selects the plural form for 3 and prints 3.
            val invoiceNumber =
                resources.getQuantityString(R.plurals.payments_count, paymentsCount, paymentsCount)
            // A difference of 0 or 1 uses the "last" wording with a lower-cased date
            val lastDateString = if (lastPaymentIsToday == 0 || lastPaymentIsToday == 1) {
                " " + resources.getQuantityString(
                    R.plurals.payments_date_last,
                    paymentsCount,
                    dateString.lowercase(Locale.getDefault())
                )
            } else {
                " " + resources.getQuantityString(
                    R.plurals.payments_date_on_last,
                    paymentsCount,
                    dateString
                )
            }

            ((binding.extra as InvoiceBinding).content as CenteredLinkFieldView).setTexts(
                invoiceNumber,
                "",
                lastDateString
            )

        }
        ((binding.extra as InvoiceBinding).extra as View).setOnClickListener(ClickListener(this))
    }

    companion object {
        /** Orders the rows' dates, oldest first. */
        @JvmField
        val dateComparator: Comparator<org.threeten.bp.LocalDate> = naturalOrder()
    }
}
