/*
 * Shows a stack of cards as a MotionLayout, with one card in the top slot and the next open card
 * in the bottom slot. setCards builds a view for each card, puts open cards first and fills both
 * slots, using findNextCard to pick the card that follows. When the top card reports an action,
 * onCardAction records a mark-as-done in the list, starts a dismiss transition and passes the
 * action to the outside listener. reset returns the motion scene to rest and hides the option
 * overlay.
 */
package com.zenvonor.accounting.overview.card.ftu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.ui.cards.CardActionListener
import app.ui.cards.CardStackClickListener
import app.ui.cards.FtuActionListener
import app.ui.cards.FtuCardBase
import app.ui.cards.FtuCardData
import app.ui.cards.StackTransitionListener
import com.zenvonor.accounting.R
import app.databinding.FtuCardStackBinding
import app.util2.setVisible

class FtuCardStack(
    context: Context,
    attributeSet: AttributeSet
) : MotionLayout(context, attributeSet), CardActionListener {

    /**
     * Immutable entry for one card; marking it done replaces the list entry with a copy instead of
     * changing this object.
     */
    data class CardStackCard(
        val id: String,
        val markedAsDone: Boolean,
        val view: FtuCardBase
    )

    val binding: FtuCardStackBinding
    private val markAsDoneClickable: LinearLayout
    private val saveForLaterClickable: LinearLayout
    /**
     * After setCards, open cards come before done ones; onCardAction replaces entries in place, so
     * indexes stay stable.
     */
    @JvmField
    val cards = mutableListOf<CardStackCard>()
    @JvmField
    var topCard: CardStackCard? = null
    @JvmField
    var bottomCard: CardStackCard? = null
    var actionListener: FtuActionListener? = null
    /**
     * True while the option overlay is open; reset sets it back to false.
     */
    var optionsOpen = false
        internal set

    init {
        // The layout is inflated without being attached and then added once; its root must be a
        // MotionLayout, or the cast below throws.
        val container = LayoutInflater.from(context).inflate(R.layout.view_card_stack,
            this, false)
        addView(container)
        val rootLayout = container as MotionLayout
        binding = FtuCardStackBinding.bind(container)
        markAsDoneClickable = binding.cardStackMarkAsDoneClickable
        saveForLaterClickable = binding.cardStackSaveForLaterClickable
        rootLayout.setTransitionListener(StackTransitionListener(this))
        // The second argument selects which option the click stands for.
        markAsDoneClickable.setOnClickListener(CardStackClickListener(this, 0))
        saveForLaterClickable.setOnClickListener(CardStackClickListener(this, 1))
    }

    fun setClickableOptionsVisibility(v: Boolean) {
        binding.clickableInvisibleCardStackOptions.setVisible(v)
    }

    fun setBottomCard(value: CardStackCard?) {
        bottomCard = value
        // A null value clears the field but leaves the view already shown in the container.
        value ?: return
        (value.view.parent as? ViewGroup)?.removeView(value.view)
        // Only the top card gets a clickable check box, so the bottom card is set to false here.
        value.view.setCheckClickable(false)
        binding.cardStackBottomCard.run {
            removeAllViews()
            addView(value.view)
        }
        requestLayout()
    }

    fun setTopCard(value: CardStackCard?) {
        topCard = value
        value ?: return
        (value.view.parent as? ViewGroup)?.removeView(value.view)
        value.view.setCheckClickable(true)
        binding.cardStackTopCard.run {
            removeAllViews()
            addView(value.view)
        }
        requestLayout()
    }

    /**
     * Selects the rest-to-options transition and sets progress to 0, which puts the stack back at
     * rest.
     */
    fun reset() {
        binding.root.setTransition(R.id.card_stack_rest_state, R.id.card_stack_options_open)
        binding.root.progress = 0f
        binding.root.also {
            setClickableOptionsVisibility(false)
            optionsOpen = false
        }
    }

    // Wraps around to the first card and skips cards already marked as done.
    fun findNextCard(card: CardStackCard): CardStackCard? {
        // This guard ends the recursion because at least one open card exists. The walk can return
        // the same card when it is the only open one.
        if (cards.all { it.markedAsDone }) {
            return null
        }
        // An id that is not in the list gives -1, so the walk starts at index 0. Example: with B,
        // C, A(done), starting from C goes to index 2, finds A done, recurses from the last index
        // and wraps to B.
        val currentIndex = cards.map { it.id }.indexOf(card.id)
        val nextIndex = when (currentIndex == cards.size - 1) {
            true -> 0
            false -> currentIndex + 1
        }
        val next = cards[nextIndex]
        return if (next.markedAsDone) {
            findNextCard(next)
        } else {
            next
        }
    }

    fun setCards(
        cards: List<FtuCardData>,
        initialCardId: String,
        listener: FtuActionListener
    ) {
        // Fewer than two cards throw IllegalArgumentException before any state changes.
        if (cards.size < 2) {
            throw IllegalArgumentException("Please provide at least two cards!")
        }
        this.actionListener = listener
        this.cards.clear()
        // Sorting is stable, so open cards keep their given order ahead of done ones.
        this.cards.addAll(cards.sortedWith(MarkedAsDoneComparator()).map { data ->
            val card = data.viewBuilder.createCard(context)
            if (data.markedAsDone) {
                card.headerBinding.checkBox.isChecked = true
            }
            card.actionListener = this
            CardStackCard(data.id, data.markedAsDone, card)
        })
        // Disabled copies of every card fill the alignment container.
        cards.forEach { data ->
            binding.cardStackAlignmentContainer.addView(data.viewBuilder.createCard(context).apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
            })
        }
        // Example: with B, C, A(done) and initialCardId A, there is no open match, so index 0 puts
        // B on top and C beneath it.
        val currentIndex = this.cards.indexOfFirst { initialCardId == it.id && !it.markedAsDone }
        setTopCard(if (currentIndex == -1) this.cards[0] else this.cards[currentIndex])
        // At least two cards exist, so topCard was set; the bottom card is null when no card other
        // than the top card is open.
        setBottomCard(findNextCard(topCard!!)?.takeIf { it.id != topCard!!.id })
    }

    /**
     * Every action is forwarded with the top card's id. Only mark-as-done also changes the list
     * and starts a 500 ms transition, which goes to the left-dismiss state once all cards are
     * done.
     */
    override fun onCardAction(action: String) {
        val cardId = topCard?.id ?: ""
        if (action == "ftu_mark_as_done") {
            val index = cards.map { it.id }.indexOf(cardId)
            cards[index] = cards[index].copy(markedAsDone = true)
            if (cards.all { it.markedAsDone }) {
                binding.root.transitionToState(R.id.card_stack_left_dismiss_animated, 500)
            } else {
                binding.root.transitionToState(R.id.card_stack_card_dismissed, 500)
            }
        }
        actionListener?.onCardAction(cardId, action)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
