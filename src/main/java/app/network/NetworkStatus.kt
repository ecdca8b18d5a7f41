/*
 * Holds a connection snapshot, a connected flag plus a ConnectionType, in a form that can be
 * written to and rebuilt from a Parcel.
 */
package app.network

import android.os.Parcel
import android.os.Parcelable

data class NetworkStatus(val connected: Boolean, val status: ConnectionType) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The flag goes out as one byte and the type as its enum ordinal, and createFromParcel
            // must read them in this same order; e.g. connected true with the third constant
            // writes byte 1, then int 2.
            writeByte((if (connected) 1 else 0).toByte())
            writeInt(status.ordinal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkStatus> = object : Parcelable.Creator<NetworkStatus> {
            override fun createFromParcel(`in`: Parcel): NetworkStatus {
                val connected = `in`.readByte() != 0.toByte()
                val status = ConnectionType.values()[`in`.readInt()]
                return NetworkStatus(connected, status)
            }

            override fun newArray(size: Int): Array<NetworkStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
