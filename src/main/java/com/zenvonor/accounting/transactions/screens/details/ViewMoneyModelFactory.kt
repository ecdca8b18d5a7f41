/*
 * Hands ViewModelProvider a ViewMoneyModel made from the stored transaction's id and type, the
 * financial settings, the country code and the Realm configuration. modelClass is never read.
 */
package com.zenvonor.accounting.transactions.screens.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import io.realm.RealmConfiguration

/**
 * Builds the view money screen's model for one stored transaction.
 */
class ViewMoneyModelFactory(
    private val countryCode: Country.Code,
    private val config: RealmConfiguration,
    private val transactionId: String,
    private val transactionType: TransactionTypeEnum,
    private val financialSettings: FinancialSettings,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds only when T is ViewMoneyModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewMoneyModel(transactionId, transactionType, financialSettings, countryCode, config) as T
}
