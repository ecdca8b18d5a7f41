/*
 * Holds a status text and a color resource for showing a document's status, and is made Parcelable
 * by hand so it can travel in a Bundle.
 */
package app.document

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.zenvonor.accounting.R

data class DocumentStatusStyle(

    var text: String = "",
    @ColorRes var color: Int = R.color.pending_blue_text

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<app.document.DocumentStatusStyle> {
        /**
         * Reads the fields in the order writeToParcel writes them, text and then color. Changing
         * one order without the other corrupts the values.
         */
        override fun createFromParcel(parcel: Parcel): app.document.DocumentStatusStyle {
            return app.document.DocumentStatusStyle(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<app.document.DocumentStatusStyle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }
}
