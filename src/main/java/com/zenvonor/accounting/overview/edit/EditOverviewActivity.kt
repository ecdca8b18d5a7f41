/*
 * The screen for choosing which overview cards are shown. onCreate injects dependencies, then
 * rebuilds the card list from saved state and wires OverviewCardManager into CardPresenterImpl and
 * EditOverviewLayout. Injection has to come first because the manager and layout use the injected
 * fields. onSaveInstanceState stores the layout's current cards as JSON under the same key that
 * onCreate reads. The layout reports back through ResultListener, which closes the screen with a
 * result.
 */
package com.zenvonor.accounting.overview.edit

import android.app.Activity
import android.os.Bundle
import app.activity.BaseActivity
import app.editoverview.CardPresenter
import app.editoverview.CardPresenterImpl
import app.editoverview.EditOverviewLayout
import app.editoverview.ResultListener
import app.overview.cards2.OverviewCardData
import app.overview.cards2.OverviewCardDataListType
import app.overview.cards2.OverviewCardManager
import com.google.gson.Gson
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import featureflags.DebugSettingsStore
import javax.inject.Inject

class EditOverviewActivity : BaseActivity(), ResultListener {

    lateinit var view: EditOverviewLayout
    lateinit var presenter: CardPresenter
    @Inject
    lateinit var accountingApi: DocumentApiService
    @Inject
    lateinit var countryCode: Country.Code
    @Inject
    lateinit var featureStore: DebugSettingsStore

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Also fills the analytics of the base activity
        (application as AccountingApplication).applicationComponent.inject(this)

        // This is null on a fresh start, which gives the manager an empty card list.
        val overviewCardsJson = savedInstanceState?.getString("overviewCards")

        val overviewCards: List<OverviewCardData> = if (overviewCardsJson == null) {
            emptyList()
        } else {
            // OverviewCardDataListType supplies the generic list type, so Gson can rebuild the
            // OverviewCardData elements.
            Gson().fromJson(overviewCardsJson, OverviewCardDataListType().type)
        }

        val cardManager = OverviewCardManager(this, countryCode, accountingApi, featureStore, overviewCards)

        presenter = CardPresenterImpl(cardManager)

        view = EditOverviewLayout(this, presenter, this, countryCode)

        setContentView(view)
    }

    /** See [EditOverviewLayout.getToolbarStatusLayout]. */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout = view.toolbarStatusLayout

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This relies on view having been set in onCreate.
        val cards = view.getCardData()

        val json = Gson().toJson(cards)

        outState.putString("overviewCards", json)
    }

    override fun onResult(visibleCards: List<String>) {

        // Card names are joined with ", ", so ["a", "b"] is tracked as "a, b".
        analytics.trackVisibleCards(visibleCards.joinToString())

        // The result is set before finish, so the calling screen receives it.
        setResult(Activity.RESULT_OK)

        finish()
    }

    override fun onCancel() {

        setResult(Activity.RESULT_CANCELED)

        finish()
    }

}
