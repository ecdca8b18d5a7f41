/*
 * Adapts the lists from SalesInvoiceInteractor to picker rows and holds only the list last
 * fetched. The list is read with an empty query at construction, and filter swaps it for the
 * result of the new query. Binding hands each row its invoice, the listener and a mapper made from
 * the country and the interactor's currency.
 */
package app.core.common.screens.picker.sales

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.common.screens.picker.InvoicePickListener
import app.listing.ListItemMapper
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.picker.salesinvoices.SalesInvoiceItemView
import picker.PickerAdapterBase
import picker.PickerViewHolder

/**
 * The rows of the sales invoice picker: one [SalesInvoiceItemView] per correctable invoice, shown
 * as the sales list shows it, its id in the tag; a tap goes to the listener.
 */
class SalesInvoiceController(
    private val interactor: SalesInvoiceInteractor,
    private val listener: InvoicePickListener,
    private val countryCode: Country.Code
) : PickerAdapterBase() {

    /**
     * Outside Spain the interactor returns an empty list, so the picker shows no rows at all.
     */
    private var invoices = interactor.getInvoices("")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder =
        PickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sales_invoice_item_view, parent, false))

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val invoice = invoices[position]
        val itemView = holder.itemView as SalesInvoiceItemView
        itemView.salesDocument = invoice
        itemView.tag = invoice.id
        itemView.listener = listener
        itemView.bind(invoice, ListItemMapper(itemView.resources, countryCode, interactor.currencyCode, 0), true)
    }

    override fun getItemCount(): Int = invoices.size

    override fun filter(query: String) {
        // The query runs against Realm on every call, and the whole list is redrawn because no
        // per-row change is reported.
        invoices = interactor.getInvoices(query)
        notifyDataSetChanged()
    }
}
