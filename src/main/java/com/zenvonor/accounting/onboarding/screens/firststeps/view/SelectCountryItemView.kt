/*
 * A text row that remembers which country code it shows.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenvonor.accounting.country.entities.Country

/** A row of the country list: the country's name. */
class SelectCountryItemView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * This stays null until setCountryCode is called, and only that method sets it.
     */
    var countryCode: Country.Code? = null
        private set

    fun setCountryCode(code: Country.Code) {
        countryCode = code
        setText(code.nameResId)
    }
}
