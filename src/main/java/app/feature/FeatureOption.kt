/*
 * Describes one selectable option with a label resource and phone and computer support flags,
 * builds its row view, and travels through a Parcel. createView fills a fresh FeatureOptionView
 * and turns each flag into the enabled state of its icon. writeToParcel and CREATOR must handle
 * the four fields in the same order, and equals and hashCode compare all four.
 */
package app.feature

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import app.ui.clicks.SelectableItem

class FeatureOption(
    override val key: String = "default_key",
    @StringRes val textResId: Int,
    val phoneSupported: Boolean,
    val computerSupported: Boolean,
) : SelectableItem {

    override fun createView(context: Context): View {
        val view = FeatureOptionView(context).apply {
            binding.featureOptionText.text = context.getString(textResId)
            binding.featureOptionPhoneImage.isEnabled = phoneSupported
            binding.featureOptionComputerImage.isEnabled = computerSupported
        }
        return view
    }

    /**
     * Writes key, textResId, phone flag and computer flag in that order, with booleans as 1 or 0;
     * createFromParcel reads them back in the same order, so reordering either side breaks
     * unparcelling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeInt(textResId)
        out.writeInt(if (phoneSupported) 1 else 0)
        out.writeInt(if (computerSupported) 1 else 0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FeatureOption -> false
            key != other.key -> false
            textResId != other.textResId -> false
            phoneSupported != other.phoneSupported -> false
            computerSupported != other.computerSupported -> false
            else -> true
        }
    }

    /**
     * Folds the same four fields as equals with factor 31, so equal options always hash equally;
     * with both flags true, the last two steps each add 1 after multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + textResId
        result = 31 * result + (if (phoneSupported) 1 else 0)
        result = 31 * result + (if (computerSupported) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FeatureBottomSheetOption(key=$key, textResId=$textResId, phoneSupported=$phoneSupported, computerSupported=$computerSupported)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureOption> {
            // readString()!! throws if the key was written as null, and any nonzero int reads back
            // as true.
            override fun createFromParcel(parcel: Parcel): FeatureOption {
                return FeatureOption(
                    key = parcel.readString()!!,
                    textResId = parcel.readInt(),
                    phoneSupported = parcel.readInt() != 0,
                    computerSupported = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<FeatureOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
