package com.zenvonor.accounting.onboarding.screens.firststeps.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The list of the select-country screen: one [SelectCountryItemView] row per country. */
class SelectCountryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
