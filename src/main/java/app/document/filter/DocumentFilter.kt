/*
 * Holds the four choices of the document list filter and turns the non-default ones into labels.
 * It writes itself to a Parcel as enum ordinals so it can be put into a Bundle or Intent.
 */
package app.document.filter

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import app.attachment.Filter
import invoice.status.CorrectiveInvoiceStatus
import invoice.status.InvoiceTypeFilter
import invoice.status.PaymentStatus2

/**
 * The properties are mutable so a controller can edit one instance in place. Equality and copy
 * cover all four fields.
 */
data class DocumentFilter(
    var invoiceDocumentGroup: InvoiceTypeFilter = InvoiceTypeFilter.SalesInvoice,
    var documentGroup: InvoiceTypeFilter = InvoiceTypeFilter.All,
    var documentFilterStatus: PaymentStatus2 = PaymentStatus2.None,
    var correctiveFilterStatus: CorrectiveInvoiceStatus = CorrectiveInvoiceStatus.None
) : Filter, Parcelable {

    /**
     * The labels of the choices that differ from the defaults, for the active filters strip.
     */
    fun formatFilters(resources: Resources): List<String> = ArrayList<String>().apply {
        // invoiceDocumentGroup is never listed. Example: documentGroup All, a non-None payment
        // status and corrective None give a one-label list.
        if (documentGroup != InvoiceTypeFilter.All) add(resources.getString(documentGroup.labelRes))
        if (documentFilterStatus != PaymentStatus2.None) add(resources.getString(documentFilterStatus.stringRes))
        if (correctiveFilterStatus != CorrectiveInvoiceStatus.None) add(resources.getString(correctiveFilterStatus.stringRes))
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // The ordinals are written in a fixed order that createFromParcel must read back in the
        // same order. Reordering any enum's constants changes what an already parcelled value
        // decodes to.
        out.writeInt(invoiceDocumentGroup.ordinal)
        out.writeInt(documentGroup.ordinal)
        out.writeInt(documentFilterStatus.ordinal)
        out.writeInt(correctiveFilterStatus.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DocumentFilter> = object : Parcelable.Creator<DocumentFilter> {
            override fun createFromParcel(parcel: Parcel): DocumentFilter {
                // An ordinal outside an enum's range throws ArrayIndexOutOfBoundsException here.
                return DocumentFilter(
                    InvoiceTypeFilter.values()[parcel.readInt()],
                    InvoiceTypeFilter.values()[parcel.readInt()],
                    PaymentStatus2.values()[parcel.readInt()],
                    CorrectiveInvoiceStatus.values()[parcel.readInt()]
                )
            }

            override fun newArray(size: Int): Array<DocumentFilter?> = arrayOfNulls(size)
        }
    }
}
