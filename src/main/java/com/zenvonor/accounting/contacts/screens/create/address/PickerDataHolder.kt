package com.zenvonor.accounting.contacts.screens.create.address

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.StringRes
import app.contacts.address.RegionsPickerData
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.picker.PickerActivity

/**
 * What an address picker field opens when tapped: the picker with its title and options, started
 * for the request code that tells the activity's onActivityResult which field it fills.
 */
abstract class PickerDataHolder(
    @StringRes val title: Int,
    val options: List<Pair<String, String>>,
    val request: EditContactAddressActivity.AddressRequestCode
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = view.context.findActivity() ?: return
        activity.startActivityForResult(PickerActivity.createIntent(activity, title, options, null), request.requestCode)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }
}

/** The country list; the flag is the picker's default selection, none by default. */
class CountryDataHolder(
    countries: List<Pair<String, String>>,
    request: EditContactAddressActivity.AddressRequestCode,
    val flags: Int
) : PickerDataHolder(R.string.country, countries, request)

/** The regions of the chosen country, under the title the country gives them. */
class RegionDataHolder(
    request: EditContactAddressActivity.AddressRequestCode,
    data: RegionsPickerData
) : PickerDataHolder(data.title, data.options, request)

/** The picker a field opens on click: the field keeps it as its tag and its click listener. */
var View.dataHolder: PickerDataHolder?
    get() = tag as? PickerDataHolder
    set(value) {
        tag = value
        setOnClickListener(value)
    }
