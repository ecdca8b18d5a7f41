/*
 * Drives the business and invoice settings view models directly, without screens, against a
 * DocumentApiService built as a dynamic Proxy that records each updateDto call. Each test gets its
 * own Realm file, which the invoice test fills first and which is deleted after the test. A save
 * either stops on a validation error, leaving the record empty, or sends one Dto. The test then
 * calls the captured result listener itself to play the server's answer and checks what the view
 * model reports.
 */
package com.zenvonor.accounting.settings

import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.settings.entities.BusinessSettings
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.screens.businesssettings.BusinessSettingsViewModel
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.settings.screens.invoicessettings.InvoiceSettingsViewModel
import accounting.sync.ApiError
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.UUID

/**
 * The business and invoice settings forms (jobs 48, 49): a SIRET or RCS number that breaks its rule
 * stops the save and shows the form's errors; valid settings go to the server as edited (an
 * unedited value as stored), and the screen hears how the upload ended.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsFormsTest {
    /**
     * The random file name gives each test its own store, because JUnit makes a new instance of
     * the class for each test method.
     */
    private val config = RealmConfiguration.Builder().name("business-settings-${UUID.randomUUID()}.realm").build()

    @After
    fun delete() {
        // Removes this test's Realm file so that no stored settings carry over.
        Realm.deleteRealm(config)
    }

    /**
     * Only updateDto adds to this list, and the tests read sent.single(), so exactly one upload is
     * expected per save that passes validation.
     */
    private val sent = mutableListOf<Dto>()
    private var listener: DocumentApiService.DtoResultListener? = null

    /** The app's service as the forms use it: updateDto hands the edited settings to the server. */
    private val api = DocumentApiService::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "updateDto") {
                // The argument positions follow updateDto's parameter order: index 1 is the Dto
                // being sent and index 3 is the listener that is told the result.
                sent += args[1] as Dto
                listener = args[3] as DocumentApiService.DtoResultListener
            }
            // Every call, updateDto included, answers null.
            null
        })
    }

    /**
     * Euro base currency, an empty tax number and not tax registered; both view models are built
     * with this object.
     */
    private val financialSettings = FinancialSettings(baseCurrency = "EUR", taxNumber = "", taxRegistered = false)

    @Test
    fun invalidNumbersStopTheSaveAndValidSettingsAreUploaded() {
        val viewModel = BusinessSettingsViewModel(
            financialSettings, api, Country.Code.FR, config)
        // Each value the test sets or reads gets an empty observer, which keeps any LiveData
        // derived inside the view model active so that edits reach it.
        listOf(viewModel.siretNumber, viewModel.rcsNumber, viewModel.shareCapital, viewModel.member, viewModel.showErrors)
            .forEach { it.observeForever { } }

        // Four digits break the SIRET rule, so save sets showErrors to true and nothing reaches
        // updateDto.
        viewModel.siretNumber.value = "1234"
        viewModel.save { }
        assertEquals(true, viewModel.showErrors.value)
        assertTrue(sent.isEmpty())

        // Fourteen digits pass. The share capital is sent as the Double's text, so 1500.0 goes out
        // as "1500.0".
        viewModel.siretNumber.value = "12345678901234"
        viewModel.shareCapital.value = 1500.0
        viewModel.member.value = true
        viewModel.save { }
        val saved = sent.single() as BusinessSettings
        assertEquals("12345678901234", saved.siretNumber)
        assertEquals("1500.0", saved.shareCapital)
        assertEquals(true, saved.managementCentreMember)

        // Plays the server's success through the captured listener, after which the view model
        // sets uploaded to true.
        listener!!.onSuccess(saved)
        assertEquals(true, viewModel.uploaded.value)
    }

    @Test
    fun invoiceSettingsSendTheEditedRateAndTheStoredOneAndReportAFailedUpload() {
        // Stores a late-payment rate of 5.0 and a prompt-payment rate of 1.0 under id "settings"
        // before the view model is made, so that it loads them.
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction { it.insertOrUpdate(RealmInvoiceSettings(id = "settings", latePaymentPercentage = 5.0, promptPaymentPercentage = 1.0)) }
        }
        val viewModel = InvoiceSettingsViewModel(financialSettings, api, Country.Code.FR, config)
        listOf(viewModel.latePaymentCharge, viewModel.promptPaymentDiscount, viewModel.originalInvoiceSettings, viewModel.uploaded)
            .forEach { it.observeForever { } }
        // Runs the work the view model queued on the main looper, so the stored rates are in place
        // before the edit.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the prompt discount is edited, so the upload carries 2.5 for it and the stored 5.0
        // for the late charge.
        viewModel.promptPaymentDiscount.value = 2.5
        var failed: ApiError? = null
        viewModel.save { failed = it }
        val saved = sent.single() as InvoiceSettings
        assertEquals(5.0, saved.latePaymentPercentage, 0.0)
        assertEquals(2.5, saved.promptPaymentPercentage, 0.0)

        // A failed upload reaches the callback given to save with the same ApiError, and uploaded
        // becomes false.
        listener!!.onError(saved, ApiError.NO_INTERNET)
        assertEquals(ApiError.NO_INTERNET, failed)
        assertEquals(false, viewModel.uploaded.value)
    }
}
