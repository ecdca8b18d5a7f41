/*
 * Turns the results of PurchaseInvoiceRequest into picker rows, keeping only the current list.
 * That list is queried once with an empty query when the adapter is built, and each filter call
 * replaces it and redraws. Each bound row gets its invoice, the listener and a mapper built from
 * the country and the request's currency.
 */
package app.core.common.screens.picker.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.common.screens.picker.InvoicePickListener
import app.listing.ListItemMapper
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.picker.purchaseinvoices.PurchaseInvoiceItemView
import picker.PickerAdapterBase
import picker.PickerViewHolder

/**
 * The rows of the purchase invoice picker: one [PurchaseInvoiceItemView] per correctable invoice, shown
 * as the purchases list shows it, its id in the tag; a tap goes to the listener.
 */
class PurchaseInvoiceInteractor(
    private val request: PurchaseInvoiceRequest,
    private val listener: InvoicePickListener,
    private val countryCode: Country.Code
) : PickerAdapterBase() {

    /**
     * This is empty outside Spain, because the request returns nothing there, so the picker then
     * has no rows.
     */
    private var invoices = request.getInvoices("")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerViewHolder =
        PickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_invoice_item_view, parent, false))

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        val invoice = invoices[position]
        val itemView = holder.itemView as PurchaseInvoiceItemView
        itemView.purchaseDocument = invoice
        itemView.tag = invoice.id
        itemView.listener = listener
        itemView.bind(invoice, ListItemMapper(itemView.resources, countryCode, request.currencyCode, 0), true)
    }

    override fun getItemCount(): Int = invoices.size

    override fun filter(query: String) {
        // Each call reads Realm again, and because no diff is computed, notifyDataSetChanged
        // redraws every row.
        invoices = request.getInvoices(query)
        notifyDataSetChanged()
    }
}
