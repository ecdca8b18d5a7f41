/*
 * Holds a row's amount together with its currency code and country code, and makes it Parcelable.
 * The Parcel constructor must read the fields in the same order that writeToParcel writes them:
 * the double, then the currency string, then the name of the Country.Code enum constant.
 */
package app.listitem

import android.os.Parcel
import android.os.Parcelable
import com.zenvonor.accounting.country.entities.Country

class ListItemAmountField (
    var amount: Double,
    var currencyCode: String,
    val countryCode: Country.Code
) : Parcelable {
    /**
     * Throws if either string read back is null, and valueOf throws for a name that is not in
     * Country.Code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        Country.Code.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(currencyCode)
        dest.writeString(countryCode.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemAmountField) return false

        // Using compareTo keeps equals consistent with hashCode, because NaN equals NaN while 0.0
        // and -0.0 are treated as different.
        if (amount.compareTo(other.amount) != 0) return false
        if (currencyCode != other.currencyCode) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends on the mutable amount and currencyCode, so don't change them while the
        // object is a key in a hash-based collection.
        var result = amount.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListItemAmountField(amount=$amount, currencyCode=$currencyCode, countryCode=$countryCode)"
    }

    companion object CREATOR : Parcelable.Creator<ListItemAmountField> {
        override fun createFromParcel(parcel: Parcel): ListItemAmountField = ListItemAmountField(parcel)

        override fun newArray(size: Int): Array<ListItemAmountField?> = arrayOfNulls(size)
    }
}
