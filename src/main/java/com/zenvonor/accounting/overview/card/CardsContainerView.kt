/*
 * Stacks the overview cards vertically and passes host calls on to them. On construction it
 * inflates its layout and takes the API service, country code and debug settings from the
 * application component. It then builds the cards through OverviewCardManager, keeps only the
 * visible ones and adds each card's view with margins that depend on its position. setup and
 * restoreState are forwarded to every card view that is itself an OverviewHost, and taps on the
 * edit label go to the optional listener.
 */
package com.zenvonor.accounting.overview.card

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.overview.cards2.OverviewCardManager
import app.overview.cards2.OverviewHost
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.databinding.ViewCardsContainerBinding
import com.zenvonor.accounting.overview.OverviewViewModel
import featureflags.DebugSettingsStore
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponent
import app.realm2.CountryCodeProvider
import app.documents.summary.OverviewFragment

class CardsContainerView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), OverviewHost {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: ViewCardsContainerBinding

    private val horizontalMargin: Int
    private val verticalMargin: Int
    val editLabel: TextView

    /**
     * These are assigned in init before addCards reads them. Assigning new values later does not
     * rebuild the cards that already exist.
     */
    lateinit var accountingApi: DocumentApiService
    lateinit var countryCode: Country.Code
    lateinit var featureStore: DebugSettingsStore

    val title = ""

    init {
        binding = ViewCardsContainerBinding.inflate(LayoutInflater.from(context), this, true)

        horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        verticalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
        this.editLabel = binding.editLabel

        // This cast requires the application context to be an AccountingApplication; any other
        // type throws ClassCastException.
        val component = (context.applicationContext as AccountingApplication).applicationComponent
            as ApplicationComponent

        accountingApi = ApiServiceProvider.provideAccountingApi(component.apiServiceProvider)
        countryCode = CountryCodeProvider.provideCountryCode(component.countryCodeProvider)
        featureStore = ApiServiceProvider.provideDataStore(component.apiServiceProvider)
        // This call must follow the three assignments above, or reading a lateinit field throws
        // UninitializedPropertyAccessException.
        addCards()
        // The listener is read at click time, so it may be set after construction; with no
        // listener the click does nothing.
        editLabel.setOnClickListener { listener?.onEditClick() }
    }

    private fun addCards() {
        val cards = OverviewCardManager(
            context,
            countryCode,
            accountingApi,
            featureStore,
            emptyList()
        ).getCards().filter {
            // Invisible cards are dropped before indexing, so first, last and next refer only to
            // the cards that are shown.
            it.isVisible()
        }
        cards.forEachIndexed { index, card ->
            val isFtuCard = card.getId() == "ftuCard"
            val isFirstCard = index == 0
            val isLastCard = index == cards.size - 1
            val nextCardIsFtuCard = !isLastCard && cards[index + 1].getId() == "ftuCard"
            // Example with visible cards [A, ftuCard, B]: A gets (h, v, h, 0) because the next
            // card is ftuCard; ftuCard gets all zeros; B gets (h, 0, h, v).
            val params = when {
                isFtuCard -> LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // The ftuCard spans edge to edge, and the card before it drops its bottom
                    // margin so the two sit flush.
                    setMargins(0, 0, 0, 0)
                }
                nextCardIsFtuCard -> LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    setMargins(horizontalMargin, if (isFirstCard) verticalMargin else 0, horizontalMargin, 0)
                }
                else -> LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    // Only the first card gets a top margin and each card adds a bottom one, so
                    // the gap between cards is a single verticalMargin.
                    setMargins(horizontalMargin, if (isFirstCard) verticalMargin else 0, horizontalMargin, verticalMargin)
                }
            }
            // Cards go into cardsList, not directly into this view, which is why setup and
            // restoreState walk cardsList.
            binding.cardsList.addView(card.createView(context), params)
        }
    }

    override fun setup(
        fragmentManager: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        model: OverviewViewModel,
        callbacks: OverviewFragment.OverviewCallbacks,
        savedState: Bundle?
    ) {
        (0 until binding.cardsList.childCount).forEach { index ->
            val child = binding.cardsList.getChildAt(index)
            if (child is OverviewHost) {
                child.setup(fragmentManager, lifecycleOwner, model, callbacks, savedState)
            }
        }
    }

    override fun restoreState(savedState: Bundle?) {
        (0 until binding.cardsList.childCount).forEach { index ->
            val child = binding.cardsList.getChildAt(index)
            if (child is OverviewHost) {
                child.restoreState(savedState)
            }
        }
    }

    fun setListener(listener: CardsContainerListener) {
        this.listener = listener
    }

    fun getListener(): CardsContainerListener? = listener

    interface CardsContainerListener {

        fun onEditClick()
    }

    private var listener: CardsContainerListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
