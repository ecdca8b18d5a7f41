/*
 * Handles the two buttons of an FtuCardStack. Kind 0 marks the top card done by ticking its header
 * checkbox. Any other kind dismisses the top card for later: it animates the stack's MotionLayout
 * and then reports the action. Both cases read the stack's current top card at click time and
 * leave the card alone when none is set.
 */
package app.ui.cards;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.overview.card.ftu.FtuCardStack;

import java.util.Collection;
import java.util.List;

import collections.CollectionsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CardStackClickListener implements View.OnClickListener {
    public final int kind;
    public final FtuCardStack ftuStack;

    public CardStackClickListener(FtuCardStack ftuCardStack, int i) {
        this.kind = i;
        this.ftuStack = ftuCardStack;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FtuCardStack stack = this.ftuStack;
                int initialIndex = FtuCardStack.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(stack, "this$0");
                FtuCardStack.CardStackCard topCard = stack.topCard;
                if (topCard != null) {
                    ((AppCompatCheckBox) topCard.getView().headerBinding.getCheckBox()).setChecked(true);
                    return;
                }
                return;
            }
            default: {
                FtuCardStack stack = this.ftuStack;
                int initialIndex = FtuCardStack.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(stack, "this$0");
                List<FtuCardStack.CardStackCard> list = stack.cards;
                // Counts the cards not yet marked done. The negative-count check makes an int
                // wraparound throw instead of passing silently.
                int openCount = 0;
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (FtuCardStack.CardStackCard card : list) {
                        if (!card.getMarkedAsDone() && (openCount = openCount + 1) < 0) {
                            CollectionsHelper.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // With exactly one open card the stack moves to its rest state; any other count,
                // zero included, plays the dismissed transition. Both transitions take 500 ms.
                if (openCount == 1) {
                    ((MotionLayout) stack.getBinding().getRoot()).transitionToState(R.id.card_stack_rest_state, 500);
                } else {
                    ((MotionLayout) stack.getBinding().getRoot()).transitionToState(R.id.card_stack_card_dismissed, 500);
                }
                FtuActionListener ftuActionListener = stack.getActionListener();
                if (ftuActionListener != null) {
                    FtuCardStack.CardStackCard topCard = stack.topCard;
                    // With no top card, the listener receives an empty id alongside the
                    // ftu_save_for_later action.
                    ftuActionListener.onCardAction(topCard == null ? "" : topCard.getId(), "ftu_save_for_later");
                    return;
                }
                return;
            }
        }
    }
}
