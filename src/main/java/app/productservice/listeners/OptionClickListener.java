/*
 * Opens the matching picker when one of CreateProductServiceActivity's option fields is tapped,
 * using the int mode chosen by the creating code and the options list captured at construction.
 * Ledger and tax-rate modes pass the list to the activity's own picker methods. The item-type mode
 * builds a PickerActivity intent itself and starts it for a result.
 */
package app.productservice.listeners;

import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 open the ledger picker with true and false; 2 and any number other than 0 to 3 open
     * the tax-rate picker with false and true; 3 builds the item-type picker.
     */
    public final int mode;
    public final CreateProductServiceActivity activity;
    /**
     * Captured once and never replaced, so a newer list needs a new listener, which is what the
     * observer's picker kinds install on each emission.
     */
    public final List options;

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
            CreateProductServiceActivity activity = this.activity;
            List options = this.options;
            CreateProductServiceActivity.Companion companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(options, "options");
            activity.openLedgerAccountPicker(options, true);
            return;
        case 1:
            activity = this.activity;
            options = this.options;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(options, "options");
            activity.openLedgerAccountPicker(options, false);
            return;
        case 2:
            activity = this.activity;
            options = this.options;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(options, "options");
            activity.openTaxRatePicker(options, false);
            return;
        case 3:
            activity = this.activity;
            Iterable options2 = this.options;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            PickerActivity.IntentFactory intentFactory = PickerActivity.INTENT_FACTORY;
            Intrinsics.checkNotNullExpressionValue(options2, "options");
            // Sized to the list's size when it is a Collection, else 10. It is filled with Pairs
            // that keep each first value and resolve each second value, a Number used as a string
            // resource id, to text. Any other element type throws ClassCastException.
            ArrayList labeledOptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(options2, 10));
            for (Object option : ((Iterable) options2)) {
                labeledOptions.add(new Pair(((Pair) option).getFirst(), activity.getString(((Number) ((Pair) option).getSecond()).intValue())));
            }
            // The picker is titled product_service_type, and its result comes back to the activity
            // under request code 608.
            activity.startActivityForResult(intentFactory.createIntent(activity, R.string.product_service_type, labeledOptions, null), 608);
            return;
        default:
            activity = this.activity;
            options = this.options;
            companion = CreateProductServiceActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(options, "options");
            activity.openTaxRatePicker(options, true);
            return;
        }
    }

    public OptionClickListener(CreateProductServiceActivity activity, List options, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.options = options;
    }
}
