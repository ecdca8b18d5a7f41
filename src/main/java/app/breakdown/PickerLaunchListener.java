/*
 * Launches PickerActivity for a result from the create-document activity, with a title and option
 * list chosen by action code. Code 0 builds options from quote/estimate types, code 1 shows a
 * province list and any other code shows a reason list. Each branch uses its own request code
 * (900, 889 or 888), so results arrive at the activity under distinct codes.
 */
package app.breakdown;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.Pair;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity;
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel;
import com.zenvonor.accounting.screens.picker.PickerActivity;

import java.util.ArrayList;
import java.util.List;

public final class PickerLaunchListener implements View.OnClickListener {
    public final int action;
    public final List options;
    public final CreateDocumentActivity activity;

    /**
     * This constructor always selects the branch that converts quote/estimate types.
     */
    public PickerLaunchListener(List list, CreateDocumentActivity createDocumentActivity) {
        this.action = 0;
        this.options = list;
        this.activity = createDocumentActivity;
    }

    /**
     * For action 1 and every code above it, lists passed here reach the picker without conversion;
     * passing 0 takes the converting branch instead.
     */
    public PickerLaunchListener(CreateDocumentActivity createDocumentActivity, List list, int i) {
        this.action = i;
        this.activity = createDocumentActivity;
        this.options = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Iterable results = this.options;
                CreateDocumentActivity activity = this.activity;
                // Collects one Pair per option in the order of options; an empty options list
                // passes an empty list to createIntent.
                ArrayList list = new ArrayList<>();
                for (CreateDocumentViewModel.QuoteEstimateType option : (Iterable<CreateDocumentViewModel.QuoteEstimateType>) results) {
                    // Each option becomes a Pair of its enum constant name and its localized title;
                    // options must hold QuoteEstimateType items, otherwise the loop throws
                    // ClassCastException.
                    list.add(new Pair(option.getType().name(), activity.getString(option.getTypeRes())));
                }
                // The null last argument is passed as is, and the result returns to the activity
                // under request code 900.
                activity.startActivityForResult(PickerActivity.Companion.createIntent(activity, R.string.type, list, null), 900);
                return;
            }
            case 1: {
                ComponentActivity activity = this.activity;
                List options = this.options;
                PickerActivity.Companion companion = PickerActivity.Companion;
                // The province list goes to the picker exactly as stored, with result code 889.
                activity.startActivityForResult(companion.createIntent(activity, R.string.province, options, null), 889);
                return;
            }
            default: {
                ComponentActivity activity = this.activity;
                List options = this.options;
                PickerActivity.Companion companion = PickerActivity.Companion;
                activity.startActivityForResult(companion.createIntent(activity, R.string.reason, options, null), 888);
                return;
            }
        }
    }
}
