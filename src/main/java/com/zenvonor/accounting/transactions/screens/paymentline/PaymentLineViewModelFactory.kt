/*
 * Hands ViewModelProvider a PaymentLineViewModel made from the API service, the transaction's
 * data, the original line, the country code, the date and the Realm configuration.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.taxes.rates.PaymentLineData
import app.taxes.rates.TransactionData
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import io.realm.RealmConfiguration
import java.util.Date

/**
 * Builds the payment line screen's model; a null line means a new one.
 */
class PaymentLineViewModelFactory(
    private val accountingApi: DocumentApiService,
    private val countryCode: Country.Code,
    private val transactionData: TransactionData,
    private val config: RealmConfiguration,
    private val date: Date,
    private val original: PaymentLineData?,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read; the arguments go to the constructor in a different order from the
     * factory's own.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PaymentLineViewModel(accountingApi, transactionData, original, countryCode, date, config) as T
}
