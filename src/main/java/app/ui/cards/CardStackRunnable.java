/*
 * Runs one of two deferred steps on an FtuCardStack, picked by kind. Kind 0 promotes a copy of the
 * bottom card to the top and resets the stack. Other kinds move the bottom card on to the next
 * card, clearing it once that next card would be the top card. Both read the stack's fields when
 * run, not when created.
 */
package app.ui.cards;

import com.zenvonor.accounting.overview.card.ftu.FtuCardStack;

import kotlin.jvm.internal.Intrinsics;

public final class CardStackRunnable implements Runnable {
    public final int kind;
    public final FtuCardStack stack;

    public CardStackRunnable(FtuCardStack ftuCardStack, int i) {
        this.kind = i;
        this.stack = ftuCardStack;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                FtuCardStack cardStack = this.stack;
                Intrinsics.checkNotNullParameter(cardStack, "this$0");
                FtuCardStack.CardStackCard bottomCard = cardStack.bottomCard;
                // The top gets a new CardStackCard with the bottom's id, done flag and view, or
                // null when there is no bottom card, before reset runs.
                FtuCardStack.CardStackCard copy = bottomCard == null ? null : bottomCard.copy(bottomCard.getId(), bottomCard.getMarkedAsDone(), bottomCard.getView());
                cardStack.setTopCard(copy);
                cardStack.reset();
                return;
            }
            default: {
                FtuCardStack cardStack = this.stack;
                Intrinsics.checkNotNullParameter(cardStack, "this$0");
                FtuCardStack.CardStackCard bottomCard = cardStack.bottomCard;
                if (bottomCard != null) {
                    FtuCardStack.CardStackCard nextCard = cardStack.findNextCard(bottomCard);
                    String nextCardId;
                    String topCardId = null;
                    if (nextCard == null) {
                        nextCardId = null;
                    } else {
                        nextCardId = nextCard.getId();
                    }
                    FtuCardStack.CardStackCard topCard = cardStack.topCard;
                    if (topCard != null) {
                        topCardId = topCard.getId();
                    }
                    // Ids are compared with null-safe equality, so no next card and no top card
                    // count as equal and also clear the bottom. Example: bottom B, whose next is
                    // C, with top A makes the bottom C.
                    if (!Intrinsics.areEqual(nextCardId, topCardId)) {
                        bottomCard = cardStack.findNextCard(bottomCard);
                    } else {
                        bottomCard = null;
                    }
                    cardStack.setBottomCard(bottomCard);
                    return;
                }
                return;
            }
        }
    }
}
