/*
 * Hosts the first-time-use card stack: it inflates the stack layout, builds one FtuCardData per
 * FtuCardType with its stored done flag and factory, and hands them to FtuCardStack with itself as
 * listener. Card actions come back through the FtuActionListener methods, which update
 * FtuPreferences, open the profile through the OverviewCallbacks kept by setup, or record the
 * dismissal. restoreState and setup pass the top card id to each other through the saved Bundle.
 */
package app.ui.cards

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.ftu.FtuCardStack
import com.zenvonor.accounting.overview.card.ftu.FtuCardType
import app.databinding.OverviewCardStackBinding
import app.documents.summary.OverviewFragment.OverviewCallbacks
import app.overview.cards2.OverviewCardData
import app.overview.cards2.saveCardData
import app.overview.cards2.OverviewHost

/**
 * FTU card consists of messages that guide users through basic feature and functionality
 * of this organization.
 */
class FtuCardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, null), OverviewHost, FtuActionListener {

    val preferences: FtuPreferences = FtuPreferences(context)
    val stack: FtuCardStack
    private val markAllDoneView: TextView
    private val binding: OverviewCardStackBinding
    private var actionListener: OverviewCallbacks? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.overview_card_stack, this, false
        )
        addView(view)
        binding = OverviewCardStackBinding.bind(view)
        stack = binding.firstTimeUseStack
        markAllDoneView = binding.firstTimeUseMarkAllAsDone
    }

    fun getTitle(): String {
        return context.getString(R.string.ftu_overview_card_title)
    }

    override fun setup(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        overviewModel: OverviewViewModel,
        callbacks: OverviewCallbacks,
        savedState: Bundle?
    ) {
        // Marks every card done and hides the stack directly, bypassing onDismissed, so no card
        // data is saved and the callbacks are not told.
        markAllDoneView.setOnClickListener {
            preferences.markAllDone()
            stack.setVisible(false)
        }

        actionListener = callbacks

        val cardData = FtuCardType.values().map { cardType ->
            val id = cardType.key
            // Reads the flag FtuPreferences writes under the same key; a key never written counts
            // as not done.
            val dismissed = preferences.getPreferences().getBoolean(cardType.key, false)

            // The when is used as a value, so it must be exhaustive: adding an FtuCardType does
            // not compile until it gets a factory here.
            val viewBuilder = when (cardType) {
                FtuCardType.WELCOME_CARD -> WelcomeCardFactory()
                FtuCardType.CONTROL_CASHFLOW_CARD -> CashflowCardFactory()
                FtuCardType.CAPTURE_DOCUMENTS_CARD -> RecordDocumentsCardFactory()
                FtuCardType.COMPARE_FEATURES_CARD -> CompareFeaturesCardFactory()
            }

            FtuCardData(id, dismissed, viewBuilder)
        }

        // A saved id wins; otherwise the first enum card's id is used, and indexing throws if
        // FtuCardType has no values.
        val firstCardId = savedState?.getString(
            KEY_SAVED_TOP_CARD_ID
        ) ?: cardData[FIRST_INDEX].id

        stack.setCards(cardData, firstCardId, this)
    }

    override fun onDismissed() {
        context.saveCardData(
            "ftuCard",
            OverviewCardData(
                "ftuCard",
                7,
                false
            )
        )
        markAllDoneView.setVisible(false)
        actionListener?.onFtuCardDismissed()
    }

    /**
     * Writes the top card id into outState for setup to read back; a null top card stores null, so
     * setup falls back to the first card.
     */
    override fun restoreState(outState: Bundle?) {
        outState?.putString(KEY_SAVED_TOP_CARD_ID, stack.topCard?.id)
    }

    override fun onCardAction(cardId: String, action: String?) {
        when {
            // Card ids that match no FtuCardType are ignored; only the stored flag changes, the
            // stack itself is not touched here.
            action == "ftu_mark_as_done" -> {
                FtuCardType.values().firstOrNull { cardType ->
                    cardType.key == cardId
                }?.let { cardType ->
                    preferences.setCardMarked(cardType, true)
                }
            }

            action == "ftu_card_button_pressed" -> {
                val matchingCardType = FtuCardType.values().firstOrNull { cardType ->
                    cardType.key == cardId
                }

                // Only the compare-features card's button does something, opening the profile;
                // buttons on other cards are ignored.
                when (matchingCardType) {
                    FtuCardType.COMPARE_FEATURES_CARD -> actionListener?.openProfile()
                    else -> {}
                }
            }
        }
    }

    companion object {
        private const val KEY_SAVED_TOP_CARD_ID = "restore_top_card_id"
        const val FIRST_INDEX = 0
    }
}
