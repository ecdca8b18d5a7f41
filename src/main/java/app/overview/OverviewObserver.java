/*
 * Observes the LiveData sources of a QuotesCardView, with kind selecting how each value is
 * handled. Kind 0 takes a NetworkStatus and enables the empty view's new-invoice button only while
 * connected. Kind 1 takes a QuotesSummary and shows the pending and recently expired rows when
 * their totals are above zero, showing the empty view only when neither is. Any other kind takes a
 * Boolean capability flag. True subscribes the card's overviewObserver to the quotes summary and
 * its quotesObserver to the application's status data, then shows the card; false removes both and
 * hides the card.
 */
package app.overview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.zenvonor.accounting.AccountingApplication;
import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.documents.entities.DocumentType;
import com.zenvonor.accounting.overview.OverviewViewModel;
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView;

import app.network.NetworkStatus;
import app.ui.lineitems.InvoiceStatusView;
import app.util.DocumentStatusKt;

public final class OverviewObserver implements Observer<Object> {
    public final int kind;
    public final QuotesCardView of;

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0: {
                QuotesCardView quotesCard = (QuotesCardView) of;
                NetworkStatus networkStatus = (NetworkStatus) data;
                // A disconnected status disables creating a new quote from the empty state.
                quotesCard.emptyView.getNewInvoiceButton().setEnabled(networkStatus.getConnected());
                return;
            }
            case 1: {
                QuotesCardView quotesCard = (QuotesCardView) of;
                OverviewViewModel.QuotesSummary quotesSummary = (OverviewViewModel.QuotesSummary) data;
                // The test is strictly above zero, so a pending total of 0.0 or below hides the
                // row. For example, pending 0.0 with expired 12.5 hides this row, shows the
                // expired row and hides the empty view.
                if (quotesSummary.getPendingTotal() > 0.0D) {
                    // Hidden rows are GONE, so they take no space.
                    quotesCard.quotesView.setVisibility(View.VISIBLE);
                    InvoiceStatusView quoteView = quotesCard.quotesView;
                    double amount = quotesSummary.getPendingTotal();
                    // The card's currency and country codes drive how the amount is formatted.
                    String currencyCode = quotesCard.getCurrencyCode();
                    Country.Code countryCode = quotesCard.getCountryCode();
                    ((ImageView) quoteView.getBinding().iconView).setImageResource(R.drawable.ic_overview_quotes);
                    ((ImageView) quoteView.getBinding().iconView).setContentDescription(quoteView.getContext().getString(DocumentStatusKt.getPendingStatusResId(DocumentType.QUOTE)));
                    ((CurrencyTextView) quoteView.getBinding().amountView).formatAmount(amount, currencyCode, countryCode);
                    ((TextView) quoteView.getBinding().labelView).setText(DocumentStatusKt.getPendingStatusResId(DocumentType.QUOTE));
                } else {
                    quotesCard.quotesView.setVisibility(View.GONE);
                }
                if (quotesSummary.getExpiredTotal() > 0.0D) {
                    // The expired row uses the overdue icon, tinted with the row's overdue color.
                    quotesCard.estimatesView.setVisibility(View.VISIBLE);
                    InvoiceStatusView estimateView = quotesCard.estimatesView;
                    double amount = quotesSummary.getExpiredTotal();
                    String currencyCode = quotesCard.getCurrencyCode();
                    Country.Code countryCode = quotesCard.getCountryCode();
                    ((ImageView) estimateView.getBinding().iconView).setImageResource(R.drawable.ic_overview_overdue);
                    ((ImageView) estimateView.getBinding().iconView).setColorFilter(estimateView.getOverdueColor());
                    ImageView imageView = (ImageView) estimateView.getBinding().iconView;
                    Context context = estimateView.getContext();
                    DocumentType quote = DocumentType.QUOTE;
                    // A grammatical gender of 1 for QUOTE picks the feminine recently-expired
                    // string and any other value picks the masculine one; the label below repeats
                    // the same choice.
                    imageView.setContentDescription(context.getString(DocumentStatusKt.getGrammaticalGender(quote) == 1 ? R.string.recently_expired_status_fem : R.string.recently_expired_status_masc));
                    ((CurrencyTextView) estimateView.getBinding().amountView).formatAmount(amount, currencyCode, countryCode);
                    ((TextView) estimateView.getBinding().labelView).setText(DocumentStatusKt.getGrammaticalGender(quote) == 1 ? R.string.recently_expired_status_fem : R.string.recently_expired_status_masc);
                } else {
                    quotesCard.estimatesView.setVisibility(View.GONE);
                }
                // The empty view shows only when both totals are zero or below.
                if (quotesSummary.getPendingTotal() > 0.0D || quotesSummary.getExpiredTotal() > 0.0D) {
                    quotesCard.emptyView.setVisibility(View.GONE);
                    return;
                }
                quotesCard.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                QuotesCardView quotesCard = (QuotesCardView) of;
                Boolean isQuotesCapable = (Boolean) data;
                // Unboxing means a null value throws here.
                if (isQuotesCapable) {
                    OverviewViewModel overviewModel = quotesCard.overviewModel;
                    LiveData<OverviewViewModel.QuotesSummary> summary = overviewModel.getQuotesSummary();
                    LifecycleOwner owner = quotesCard.lifecycleOwner;
                    // LiveData ignores a repeat observe with the same observer and owner, so a
                    // repeated true does not subscribe twice.
                    summary.observe(owner, quotesCard.overviewObserver);
                    AccountingApplication accountingApplication = quotesCard.application;
                    LiveData statusData = accountingApplication.getStatusLiveData();
                    LifecycleOwner owner2 = quotesCard.lifecycleOwner;
                    statusData.observe(owner2, quotesCard.quotesObserver);
                    quotesCard.setVisibility(View.VISIBLE);
                    return;
                }
                OverviewViewModel overviewModel2 = quotesCard.overviewModel;
                // Removing an observer that was never added is a no-op in LiveData, so false is
                // harmless before any true.
                overviewModel2.getQuotesSummary().removeObserver(quotesCard.overviewObserver);
                AccountingApplication accountingApplication2 = quotesCard.application;
                accountingApplication2.getStatusLiveData().removeObserver(quotesCard.quotesObserver);
                quotesCard.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * kind must match the source this instance observes, since each branch casts data to that
     * source's type.
     */
    public OverviewObserver(QuotesCardView quotesCard, int kind)
    {
        this.kind = kind;
        this.of = quotesCard;
    }
}
