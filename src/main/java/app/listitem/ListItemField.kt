/*
 * Describes one list row's text lines, its optional amount, its status style and its flags, and
 * parcels all of them by hand. The Parcel constructor must read in the same order that
 * writeToParcel writes: title and titleLight, a 0/1 presence flag and then the amount, the two
 * middle-line strings, the status style, the two last-line strings, and finally three booleans
 * stored as ints. The properties are open, and writeToParcel reads them through any subclass
 * overrides.
 */
package app.listitem

import android.os.Parcel
import android.os.Parcelable
import app.document.DocumentStatusStyle

open class ListItemField(
    open var title: String = "",
    open var titleLight: String = "",
    open var amountField: ListItemAmountField? = null,
    open var middleLineItemType: String = "",
    open var middleLineLightText: String = "",
    open var statusStyle: DocumentStatusStyle = DocumentStatusStyle(),
    open var lastLineLightText: String = "",
    open var lastLineDate: String = "",
    open var isClickable: Boolean = false,
    open var isHighlighted: Boolean = false,
    open var isHidden: Boolean = false,
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ListItemAmountField.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        DocumentStatusStyle.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleLight)
        // Copied into a local so the open var can be smart-cast after the null check.
        val amountField = this.amountField
        if (amountField == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            amountField.writeToParcel(out, flags)
        }
        out.writeString(middleLineItemType)
        out.writeString(middleLineLightText)
        statusStyle.writeToParcel(out, flags)
        out.writeString(lastLineLightText)
        out.writeString(lastLineDate)
        out.writeInt(if (isClickable) 1 else 0)
        out.writeInt(if (isHighlighted) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ListItemField> {
        override fun createFromParcel(parcel: Parcel): ListItemField = ListItemField(parcel)
        override fun newArray(size: Int): Array<ListItemField?> = arrayOfNulls(size)
    }
}
