/*
 * Dispatches clicks on the quotes card to its overview sections listener, with action choosing the
 * callback. An action of 0 opens quotes and 1 opens recently expired quotes. Any other value
 * starts a new quote, handing over the empty view's new-invoice button.
 */
package app.overview;

import android.view.View;

public final class OverviewClickListener implements View.OnClickListener {
    public final int action;
    public final QuotesCardView owner;

    @Override
    public final void onClick(View clickedView) {
        // action selects which card callback is fired
        switch (action) {
            case 0: {
                QuotesCardView quotesCard = (QuotesCardView) owner;
                quotesCard.getOverviewSectionsClickListener().onQuotesClicked();
                return;
            }
            case 1: {
                QuotesCardView quotesCard = (QuotesCardView) owner;
                quotesCard.getOverviewSectionsClickListener().onRecentlyExpiredQuotesClicked();
                return;
            }
            // Every action other than 0 and 1, such as 2 or -1, lands here.
            default: {
                QuotesCardView quotesCard = (QuotesCardView) owner;
                quotesCard.getOverviewSectionsClickListener().onCreateNewQuote(quotesCard.emptyView.getNewInvoiceButton());
                return;
            }
        }
    }

    public OverviewClickListener(QuotesCardView quotesCard, int action)
    {
        this.action = action;
        this.owner = quotesCard;
    }
}
