/*
 * One listener class serves four unrelated items. Each constructor fixes an action code from its
 * argument types and stores an owner, a data object and an int position, which onClick casts back
 * according to that code. Action 0 opens the address editor for a new document, passing the config
 * as an extra and the int as the request code. Action 1 reports the tapped recent transaction to
 * the card's listener. Actions 2 and 3 compute a screen point above a payment line's options
 * button and pass it, with the position, to the lines view's listener.
 */
package app.breakdown;

import android.content.Intent;
import android.graphics.Point;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.documentaddress.EditAddressConfig;
import app.transactions.list.ListItem;

import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity;
import com.zenvonor.accounting.documents.screens.create.address.EditDocumentAddressActivity;
import com.zenvonor.accounting.overview.card.transactions.CardRecentTransactionsList;
import com.zenvonor.accounting.transactions.screens.views.EditPaymentLinesView;
import com.zenvonor.accounting.transactions.screens.views.PaymentLinesView;
import com.zenvonor.accounting.transactions.screens.views.PaymentListItemView;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * owner and data are typed Object; their real classes depend on which constructor ran, and
     * onClick casts them on the assumption that this pairing holds.
     */
    public final Object owner;
    public final Object data;
    /**
     * Used as the request code in action 0, as a list index in action 1 and as the payment line
     * index handed to the listeners in actions 2 and 3.
     */
    public final int position;

    public ItemClickListener(CreateDocumentActivity createDocumentActivity, EditAddressConfig editAddressConfig, int i) {
        this.action = 0;
        this.owner = createDocumentActivity;
        this.data = editAddressConfig;
        this.position = i;
    }

    public ItemClickListener(CardRecentTransactionsList cardRecentTransactionsList, List list, int i) {
        this.action = 1;
        this.owner = cardRecentTransactionsList;
        this.data = list;
        this.position = i;
    }

    public ItemClickListener(PaymentListItemView paymentListItemView, EditPaymentLinesView editPaymentLinesView, int i) {
        this.action = 2;
        this.owner = paymentListItemView;
        this.data = editPaymentLinesView;
        this.position = i;
    }

    public ItemClickListener(PaymentListItemView paymentListItemView, PaymentLinesView paymentLinesView, int i) {
        this.action = 3;
        this.owner = paymentListItemView;
        this.data = paymentLinesView;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity activity = (CreateDocumentActivity) this.owner;
                EditAddressConfig config = (EditAddressConfig) this.data;
                Intent intent = new Intent(activity, EditDocumentAddressActivity.class);
                intent.putExtra("address_config", config);
                // position is the request code, so the result comes back to the activity under
                // that same code.
                activity.startActivityForResult(intent, this.position);
                return;
            }
            case 1: {
                CardRecentTransactionsList card = (CardRecentTransactionsList) this.owner;
                List transactions = (List) this.data;
                // A card without a listener ignores the click; otherwise position must be a valid
                // index into the list, or get throws IndexOutOfBoundsException.
                CardRecentTransactionsList.RecentTransactionClickListener listener = card.getClickListener();
                if (listener != null) {
                    listener.onRecentTransactionClick((ListItem) transactions.get(this.position));
                }
                return;
            }
            case 2: {
                PaymentListItemView item = (PaymentListItemView) this.owner;
                EditPaymentLinesView linesView = (EditPaymentLinesView) this.data;
                // Anchor the options popup half a button height above the options button
                int[] location = new int[2];
                item.getOptionsButton().getLocationOnScreen(location);
                // For a button at screen position (100, 600) with height 48, the point is (100,
                // 576); for odd heights, integer division drops the half pixel.
                Point point = new Point(location[0], location[1] - item.getOptionsButton().getHeight() / 2);
                // A lines view with no listener ignores the click, but the button location has
                // already been computed.
                EditPaymentLinesView.PaymentLineOptionsListener listener = linesView.getListener();
                if (listener != null) {
                    listener.onOptionsClick(this.position, point);
                }
                return;
            }
            // Serves action 3; it repeats the anchor calculation of action 2 but reports to the
            // PaymentLinesView's own listener type.
            default: {
                PaymentListItemView item = (PaymentListItemView) this.owner;
                PaymentLinesView linesView = (PaymentLinesView) this.data;
                int[] location = new int[2];
                item.getOptionsButton().getLocationOnScreen(location);
                Point point = new Point(location[0], location[1] - item.getOptionsButton().getHeight() / 2);
                PaymentLinesView.PaymentLinesListener listener = linesView.getListener();
                if (listener != null) {
                    listener.onOptionsClick(this.position, point);
                }
                return;
            }
        }
    }
}
