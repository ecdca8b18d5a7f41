/*
 * A list row that shows a tax rate's title and percentage. The country code is looked up once in
 * init from the application component, and it decides which title setData shows.
 */
package com.zenvonor.accounting.taxes.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.InvoiceDateSectionBinding
import app.realm2.CountryCodeProvider
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.taxes.entities.TaxRate

class TaxesListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    private val binding: InvoiceDateSectionBinding

    /**
     * Holds the rate last passed to setData; it is null until then and can only be set from inside
     * the class.
     */
    var taxRate: TaxRate? = null
        private set

    lateinit var country: Country.Code


    fun setData(taxRate: TaxRate){
        // US rows show USDisplayName; rows for all other countries show name.
        val taxTitle = if(country == Country.Code.US) taxRate.USDisplayName else taxRate.name
        this.taxRate = taxRate
        binding.invoiceDateSectionTitle.text = taxTitle
        binding.invoiceDateValue.text = taxRate.percentage
    }

    init{
        val layoutId = R.layout.taxes_item_view
        val viewHolder = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(viewHolder)
        binding = InvoiceDateSectionBinding.bind(viewHolder)

        // The cast requires the application context to be an AccountingApplication; any other type
        // throws ClassCastException.
        country = CountryCodeProvider.getCountryCode((context.applicationContext as AccountingApplication).applicationComponent.countryCodeProvider)
    }

}
