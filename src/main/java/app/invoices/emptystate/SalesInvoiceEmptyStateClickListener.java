package app.invoices.emptystate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.documents.invoices.screens.SalesInvoiceEmptyStateActivity;

/**
 * One listener type serves two buttons on the sales invoice empty state; the mode passed to the
 * constructor picks the action.
 */
public final class SalesInvoiceEmptyStateClickListener implements View.OnClickListener {

    public final SalesInvoiceEmptyStateActivity activity;
    // 0: start creating a sales invoice; any other value: close without a result
    public final int mode;

    public SalesInvoiceEmptyStateClickListener(SalesInvoiceEmptyStateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode){
            case 0:
                createInvoice(this.activity, view);
            break;
            default:
                cancel(this.activity, view);
            break;
        }
    }

    public static void createInvoice(SalesInvoiceEmptyStateActivity activity, View view) {
        // The caller reads the "createSalesInvoice" extra to decide
        // whether to open invoice creation.
        activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("createSalesInvoice", true));
        activity.finish();
    }

    public static void cancel(SalesInvoiceEmptyStateActivity activity, View view) {
        // Sent with no data Intent.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
