/*
 * Holds the editable invoice-settings percentages and uploads them. The first stored
 * RealmInvoiceSettings entry is loaded asynchronously. Each percentage is mapped from it and
 * merged with a local source seeded at 0.0. save builds an InvoiceSettings from the current
 * values, sets isUploading and calls updateDto. The result listener then updates uploaded and
 * clears isUploading, while showWaitingDialog is driven from isUploading.
 */
package com.zenvonor.accounting.settings.screens.invoicessettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import accounting.sync.ApiError
import app.realm.livedata.MergedLiveData
import app.realm.livedata.addMergeSources
import realmdata.RealmResultLiveData
import settings.realm.RealmInvoiceSettingsRepository
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class InvoiceSettingsViewModel(
        financialSettings: FinancialSettings,
        private val api: DocumentApiService,
        val country: Country.Code,
        config: RealmConfiguration
) : RealmViewModel(config), CoroutineScope {

    companion object {
        const val LATE_FEE: Double = 40.0
        const val PERCENTAGE_MAX_VALUE = 100.0
    }

    private val baseJob = Job()
    private val baseDispatcher = Dispatchers.Main
    /**
     * Each access joins the same Job with the main dispatcher, so coroutines launched in this
     * scope share one parent and run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = baseJob + baseDispatcher

    val currency: LiveData<String> by lazy {
        // The base currency is read once, on first access to currency.
        MutableLiveData(financialSettings.baseCurrency)
    }

    private val invoiceSettingsRepository: RealmInvoiceSettingsRepository = RealmInvoiceSettingsRepository(realm)

    // Only the first stored invoice settings entry is used
    val originalInvoiceSettings: LiveData<RealmInvoiceSettings> by lazy {
        // The query is async, so the value may be null at first. The mappings below then fall back
        // to 0.0.
        RealmResultLiveData(invoiceSettingsRepository.realm.where(RealmInvoiceSettings::class.java).limit(1).findAllAsync())
    }

    val lateFee: LiveData<Double> by lazy {
        MutableLiveData(LATE_FEE)
    }

    val latePaymentCharge: MergedLiveData<Double> = MergedLiveData(Transformations.map(originalInvoiceSettings) { it?.latePaymentPercentage ?: 0.0 }, MutableLiveData(0.0))
    val promptPaymentDiscount: MergedLiveData<Double> = MergedLiveData(Transformations.map(originalInvoiceSettings) { it?.promptPaymentPercentage ?: 0.0 }, MutableLiveData(0.0))
    /**
     * Stays false until an upload succeeds, and is reset to false on error.
     */
    val uploaded: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }
    internal val isUploading = MutableLiveData(false)

    val showWaitingDialog: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // isUploading is the only source, so the waiting dialog state changes only through
            // save and its callbacks.
            addMergeSources(*arrayOf(isUploading), action = UploadingStateUpdater(this, this@InvoiceSettingsViewModel))
        }
    }

    /**
     * Falls back from the merged value to the stored entry to 0.0. For example, a null merged
     * value with a stored late-payment percentage of 5.0 yields 5.0, and with no entry it yields
     * 0.0.
     */
    private fun getInvoiceSettings(): InvoiceSettings {
        return InvoiceSettings(latePaymentPercentage =  latePaymentCharge.value ?: originalInvoiceSettings.value?.latePaymentPercentage ?: 0.0,
                promptPaymentPercentage = promptPaymentDiscount.value ?: originalInvoiceSettings.value?.promptPaymentPercentage ?: 0.0)
    }

    fun save(errorListener: (ApiError) -> Unit) {
        val dtoResultListener = object : DocumentApiService.DtoResultListener {

            override fun onSuccess(model: Dto) {
                // On success uploaded is set before isUploading is cleared; on error the waiting
                // state is cleared before the error is reported.
                uploaded.value = true
                isUploading.value = false
            }

            override fun onError(dto: Dto?, error: ApiError) {
                isUploading.value = false
                uploaded.value = false
                errorListener(error)
            }
        }

        // Set before the request, so the waiting state is already on when any callback clears it.
        isUploading.value = true
        api.updateDto(this, getInvoiceSettings(), false, dtoResultListener)
    }
}
