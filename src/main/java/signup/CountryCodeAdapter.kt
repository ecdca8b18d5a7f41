/*
 * Fills a RecyclerView with country codes and reports the tapped one. The codes are copied once
 * when the adapter is built. Each new row is inflated from select_country_item_view with the
 * adapter itself as its click listener. Binding gives the row's SelectCountryItemView its code,
 * and a click hands that code to countryListener.
 */
package signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.onboarding.screens.firststeps.view.SelectCountryItemView
import java.util.ArrayList

/**
 * Lists every code from CountryDetector.supportedCodes in that order; a click maps back to its code through the
 * item view's id, which holds the bound position.
 */
internal class CountryCodeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    interface CountrySelectListener {
        fun onCountrySelected(countryCode: Country.Code)
    }

    var countryListener: CountrySelectListener? = null
    /**
     * The copy is made once in init, so later changes to CountryDetector.supportedCodes are not
     * shown.
     */
    private val countryCodes: ArrayList<Country.Code>

    init {
        this.countryCodes = ArrayList()
        for (code in CountryDetector.supportedCodes) {
            countryCodes.add(code)
        }
    }

    override fun getItemCount(): Int {
        return countryCodes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This overwrites any id the row's root view had. Rebinding a recycled row resets the id,
        // so onClick always reads the latest bound position.
        holder.itemView.id = position

        // The cast throws ClassCastException if the layout's view with this id is not a
        // SelectCountryItemView.
        val countryView = holder.itemView.findViewById<View>(R.id.select_country_item_view) as SelectCountryItemView
        val code = countryCodes[position]
        countryView.setCountryCode(code)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.select_country_item_view, parent, false)

        // All rows share this one listener, and the row's id tells which row was clicked.
        itemView.setOnClickListener(this)

        return CountryViewHolder(itemView)
    }

    private inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onClick(view: View) {
        /**
         * With no listener set, clicks are ignored.
         */
        if (countryListener != null) {
            val selected = countryCodes[view.id]
            countryListener!!.onCountrySelected(selected)
        }
    }

}
