/*
 * Holds the business settings form state. The first stored RealmBusinessSettings row is loaded
 * asynchronously, and each field merges the value mapped from that row with a separate edit
 * source. save checks both numbers, raises isUploading (the only source of showWaitingDialog), and
 * sends a DTO built from the stored row with the current field values laid over it. The API
 * listener then sets uploaded and clears isUploading. The ViewModel is its own coroutine scope on
 * the main dispatcher and passes itself to the API call.
 */
package com.zenvonor.accounting.settings.screens.businesssettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import accounting.sync.ApiError
import app.format.realmBusinessSettingsToDto
import app.realm.livedata.MergedLiveData
import app.realm.livedata.addMergeSources
import app.validation2.Alphanumeric14Validator
import app.validation2.Alphanumeric17To50Validator
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import realmdata.RealmResultLiveData
import kotlin.coroutines.CoroutineContext

/**
 * The French business settings (SIRET, RCS, share capital, management centre membership) as
 * stored, with the edited values over them; [save] uploads them, refusing while a number does not
 * pass its rule.
 */
class BusinessSettingsViewModel(
        financialSettings: FinancialSettings,
        private val api: DocumentApiService,
        val country: Country.Code,
        config: RealmConfiguration
) : RealmViewModel(config), CoroutineScope {

    /**
     * baseJob is the parent of coroutines started in this scope; adding Dispatchers.Main runs them
     * on the UI thread.
     */
    private val baseJob = Job()
    override val coroutineContext: CoroutineContext
        get() = baseJob + Dispatchers.Main

    val currency: LiveData<String> by lazy { MutableLiveData(financialSettings.baseCurrency) }

    // Only the first stored business settings entry is used
    val originalBusinessSettings: LiveData<RealmBusinessSettings> by lazy {
        // limit(1) keeps the result to at most one row; until the async query returns, or if the
        // table is empty, the mapped fields below read a null row and fall back to their defaults.
        RealmResultLiveData(realm.where(RealmBusinessSettings::class.java).limit(1).findAllAsync())
    }

    val siretNumber: MergedLiveData<String> = MergedLiveData(Transformations.map(originalBusinessSettings) { it?.siretNumber ?: "" }, MutableLiveData(""))
    val rcsNumber: MergedLiveData<String> = MergedLiveData(Transformations.map(originalBusinessSettings) { it?.rcsNumber ?: "" }, MutableLiveData(""))
    /**
     * Share capital is stored as text, so unparsable or missing values become 0.0: "1500.50" gives
     * 1500.5, "abc" gives 0.0.
     */
    val shareCapital: MergedLiveData<Double> = MergedLiveData(Transformations.map(originalBusinessSettings) { it?.shareCapital?.toDoubleOrNull() ?: 0.0 }, MutableLiveData(0.0))
    val member: MergedLiveData<Boolean> = MergedLiveData(Transformations.map(originalBusinessSettings) { it?.managementCentreMember ?: false }, MutableLiveData(false))

    val siretRule: LiveData<Alphanumeric14Validator> = MutableLiveData(Alphanumeric14Validator())
    val rcsRule: LiveData<Alphanumeric17To50Validator> = MutableLiveData(Alphanumeric17To50Validator())

    /** Set when a save was refused for an invalid number, so the form shows its errors. */
    val showErrors = MutableLiveData(false)
    val uploaded: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }
    internal val isUploading = MutableLiveData(false)

    val showWaitingDialog: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // UpdateUploadingState recomputes the dialog flag each time isUploading changes.
            addMergeSources(*arrayOf(isUploading), action = UpdateUploadingState(this, this@BusinessSettingsViewModel))
        }
    }

    /** True when both numbers pass their rules (an empty number passes). */
    fun isValid(): Boolean = siretRule.value!!.isValidText(siretNumber.value) && rcsRule.value!!.isValidText(rcsNumber.value)

    private fun getBusinessSettings(): BusinessSettings {
        // With no stored row yet, the DTO starts from a default BusinessSettings.
        val stored = originalBusinessSettings.value?.let { realmBusinessSettingsToDto(it) } ?: BusinessSettings()
        // A field falls back to its stored value only when its LiveData has no value; share
        // capital goes back to text through Double.toString, so 1500.0 is sent as "1500.0".
        return stored.copy(
            siretNumber = siretNumber.value ?: stored.siretNumber,
            rcsNumber = rcsNumber.value ?: stored.rcsNumber,
            shareCapital = shareCapital.value?.toString() ?: stored.shareCapital,
            managementCentreMember = member.value ?: stored.managementCentreMember)
    }

    fun save(errorListener: (ApiError) -> Unit) {
        // An invalid number stops the save before any network call, so isUploading stays false.
        if (!isValid()) {
            showErrors.value = true
            return
        }
        val dtoResultListener = object : DocumentApiService.DtoResultListener {
            override fun onSuccess(model: Dto) {
                uploaded.value = true
                isUploading.value = false
            }

            // uploaded is reset to false before the caller's errorListener receives the ApiError.
            override fun onError(dto: Dto?, error: ApiError) {
                isUploading.value = false
                uploaded.value = false
                errorListener(error)
            }
        }
        // Raised before updateDto so the waiting dialog is up while the request runs; both
        // listener branches lower it again.
        isUploading.value = true
        api.updateDto(this, getBusinessSettings(), false, dtoResultListener)
    }
}
