/*
 * Holds the quote/estimate type and the quote status chosen on the filter screen, each starting at
 * its no-filter value. isFiltering tells whether either differs from that value. A Parcel stores
 * both as enum names, type first, and the creator reads them back in the same order.
 */
package quote.filter

import android.os.Parcel
import android.os.Parcelable
import app.attachment.Filter
import com.zenvonor.accounting.documents.quote.screens.filter.QuoteEstimateType
import com.zenvonor.accounting.documents.quote.screens.filter.SalesQuoteStatusFilter

data class SalesQuotesFilter(
    var type: QuoteEstimateType = QuoteEstimateType.All,
    var quoteStatus: SalesQuoteStatusFilter = SalesQuoteStatusFilter.None
) : Filter, Parcelable {

    /**
     * True if either field moved off its default; type All with status None gives false, and any
     * other type or status gives true.
     */
    val isFiltering: Boolean
        get() = type != QuoteEstimateType.All || quoteStatus != SalesQuoteStatusFilter.None


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes enum names, so valueOf on read throws if a stored name no longer matches a
        // constant.
        parcel.writeString(type.name)
        parcel.writeString(quoteStatus.name)
    }


    private class SalesQuotesFilterCreator : Parcelable.Creator<SalesQuotesFilter> {
        /**
         * The reads must follow the order of writeToParcel, type then status, or the values would
         * swap and fail valueOf.
         */
        override fun createFromParcel(parcel: Parcel) =
            SalesQuotesFilter(
                QuoteEstimateType.valueOf(parcel.readString()!!),
                SalesQuoteStatusFilter.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<SalesQuotesFilter>(size)

    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SalesQuotesFilter> = SalesQuotesFilterCreator()
    }

}
