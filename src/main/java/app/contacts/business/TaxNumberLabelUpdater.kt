package app.contacts.business

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessViewModel
import com.zenvonor.accounting.country.entities.isVatCountry

/**
 * Labels the tax number field for the contact's main country: a VAT number in a VAT country, a
 * business number elsewhere.
 */
class TaxNumberLabelUpdater(
    private val viewModel: EditContactBusinessViewModel,
    private val target: MediatorLiveData<Int>
) : Observer<String> {

    override fun onChanged(value: String) {
        target.value = if (value.isVatCountry()) R.string.vat_number else R.string.business_number
    }
}
