/*
 * Drives StockAdjustmentViewModel directly against a per-test Realm file holding one stock item. A
 * proxy DocumentApiService records each Dto given to serializeDto. screen writes the item with the
 * stock level the test asks for and builds the view model with Take and its label as the starting
 * reason. It then observes the values the tests read and waits until the item's code has loaded
 * and the waiting dialog is off. The tests change the direction, quantity and reason, call save,
 * and check either that sent stays empty with showErrors set, or the one movement that was sent.
 */
package com.zenvonor.accounting.products

import app.sync2.SyncRequestResult
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel
import com.zenvonor.accounting.productservice.screens.model.StockAdjustmentViewModel.StockAdjustmentReason
import com.zenvonor.accounting.settings.entities.RealmFinancialSettings
import com.zenvonor.accounting.start.Screens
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
 * The stock adjustment rules (job 41): a decrease may take away at most what is in stock and is
 * sent as a negative quantity; a reason that does not fit the new direction falls back to a stock
 * take, and "other" needs its own words before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StockAdjustmentRulesTest {
    /**
     * The random file name keeps each test's item apart; delete removes the file afterwards.
     */
    private val config = RealmConfiguration.Builder().name("stock-${UUID.randomUUID()}.realm").build()
    private val sent = mutableListOf<Dto>()

    /** The server as the screen uses it: serializeDto sends the movement and returns it stored. */
    private val api = DocumentApiService::class.java.let { type ->
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "serializeDto") {
                // Only serializeDto gets an answer: the movement is recorded and echoed back as a
                // success, and any other method answers null.
                sent += args[0] as Dto
                SyncRequestResult(true, args[0] as Dto, null)
            } else null
        })
    }

    @After
    fun delete() {
        Realm.deleteRealm(config)
    }

    private fun screen(inStock: Double): StockAdjustmentViewModel {
        Realm.getInstance(config).use { realm ->
            realm.executeTransaction {
                // stockQuantity is the limit that a decrease may not exceed; costPrice stays fixed
                // at 2.0.
                it.insertOrUpdate(RealmProduct(id = "bolt", code = "BOLT", description = "Steel bolt", isStockItem = true, stockQuantity = inStock, costPrice = 2.0))
                it.insertOrUpdate(RealmFinancialSettings(id = "settings", baseCurrency = "GBP"))
            }
        }
        // Take, labelled "Stock take", is the starting reason, and that label is what a movement
        // sends as details when no other reason is picked.
        val viewModel = StockAdjustmentViewModel(config, api, Country.Code.GB, "bolt", StockAdjustmentReason.Take, "Stock take")
        listOf(viewModel.itemCode, viewModel.modifyByError, viewModel.newStockQuantity, viewModel.showErrors, viewModel.selectedReason,
            viewModel.uploadedStockMovement, viewModel.showWaitingDialog).forEach { it.observeForever { } }
        // Both conditions are needed: the code shows the item was read, and the dialog being false
        // shows loading has finished before the test changes anything.
        Screens.await("the item to load") { viewModel.itemCode.value == "BOLT" && viewModel.showWaitingDialog.value == false }
        return viewModel
    }

    @Test
    fun aDecreaseIsCappedByTheStockAndSentAsANegativeQuantity() {
        val viewModel = screen(inStock = 10.0)
        viewModel.setIsDecrease(true)
        Screens.await("the decrease") { viewModel.isDecrease.value == true }
        // 12 is more than the 10 in stock, so the quantity error must be raised.
        viewModel.modifyBy.value = 12.0
        Screens.await("the quantity error") { viewModel.modifyByError.value == true }
        viewModel.save()
        Screens.await("the errors") { viewModel.showErrors.value == true }
        assertTrue(sent.isEmpty())

        viewModel.modifyBy.value = 3.0
        Screens.await("the quantity error to clear") { viewModel.modifyByError.value == false }
        // 10 minus 3 gives 7; only the start of the text is checked, so any decimal formatting
        // after the 7 still passes.
        assertTrue(viewModel.newStockQuantity.value!!.startsWith("7"))
        viewModel.save()
        Screens.await("the upload") { viewModel.uploadedStockMovement.value != null }
        val movement = sent.single() as StockMovement
        assertEquals("bolt", movement.id)
        // A decrease of 3 is sent as -3.0, along with the item's id and the starting reason's
        // label.
        assertEquals(-3.0, movement.stockQuantity, 0.0)
        assertEquals("Stock take", movement.details)
    }

    @Test
    fun aReasonFollowsTheDirectionAndOtherNeedsItsOwnWords() {
        val viewModel = screen(inStock = 4.0)
        // Returned is an increase reason; switching to a decrease below must replace it with Take.
        viewModel.setSelectedReason(StockAdjustmentReason.Returned, "Returned")
        Screens.await("the reason") { viewModel.selectedReason.value == StockAdjustmentReason.Returned }
        viewModel.setIsDecrease(true)
        Screens.await("the stock take reason") { viewModel.selectedReason.value == StockAdjustmentReason.Take }

        viewModel.setIsDecrease(false)
        viewModel.setSelectedReason(StockAdjustmentReason.Other, "Other")
        viewModel.modifyBy.value = 5.0
        // Other with no customReason must not send: showErrors is raised and sent stays empty.
        viewModel.save()
        Screens.await("the errors") { viewModel.showErrors.value == true }
        assertTrue(sent.isEmpty())

        viewModel.customReason.value = "Found in the van"
        viewModel.save()
        Screens.await("the upload") { viewModel.uploadedStockMovement.value != null }
        val movement = sent.single() as StockMovement
        // An increase of 5 goes out as a positive quantity, and the custom words replace the
        // reason label as details.
        assertEquals(5.0, movement.stockQuantity, 0.0)
        assertEquals("Found in the van", movement.details)
    }
}
