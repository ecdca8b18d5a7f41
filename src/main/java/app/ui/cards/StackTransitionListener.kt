/*
 * Reacts only when the card stack's MotionLayout settles in a state, updating the stack's fields
 * or starting a follow-up transition; the start, change and trigger callbacks do nothing.
 */
package app.ui.cards

import androidx.constraintlayout.motion.widget.MotionLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.card.ftu.FtuCardStack

class StackTransitionListener(
    private val stack: FtuCardStack
) : MotionLayout.TransitionListener {
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        /* do nothing */
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        /* do nothing */
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        /* do nothing */
    }

    override fun onTransitionCompleted(layout: MotionLayout, stateId: Int) {
        when (stateId) {
            // Not animating & all cards are out of the stack
            R.id.card_stack_collapsed -> {
                // Clears both card slots before notifying the stack's listener, so the stack holds
                // no cards by the time onDismissed runs.
                stack.setBottomCard(null)
                stack.setTopCard(null)
                stack.actionListener?.onDismissed()
            }

            R.id.card_stack_left_dismiss_animated -> {
                // A duration of 0 jumps straight to the collapsing preparation state instead of
                // animating there.
                stack.binding.root.transitionToState(
                    R.id.card_stack_prepare_state_for_collapsing, 0
                )
            }

            // Show the options view
            R.id.card_stack_options_open -> stack.setClickableOptionsVisibility(true)
            R.id.card_stack_prepare_state_for_reset_to_rest -> {
                // optionsOpen keeps a repeated completion from posting the two runnables again; it
                // is set even without a top card, in which case nothing is posted.
                if (!stack.optionsOpen) {
                    stack.optionsOpen = true
                    stack.topCard?.view?.post(CardStackRunnable(stack, 0))
                    stack.topCard?.view?.post(CardStackRunnable(stack, 1))
                }
            }
            // Hide the options view
            R.id.card_stack_rest_state -> stack.setClickableOptionsVisibility(false)
        }
    }
}
