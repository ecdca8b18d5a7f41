/*
 * Click handler that opens the picker screen with a captured list of options. The action code
 * picks the picker's title and the request code passed to startActivityForResult, which lets the
 * screen tell which picker returned a selection. The mapping is 0 ledger account (request 4), 1
 * from (1), 2 province (9), 3 to (2), 4 method (10), and any other code a country-dependent title
 * (3).
 */
package app.money;

import android.content.Intent;
import android.view.View;

import app.analytics.DateFormatter;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.screens.picker.PickerActivity;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity;

import java.util.List;

public final class ListClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; any code above 4 uses the country-dependent branch.
     */
    public final int action;
    public final CreateMoneyActivity activity;
    /**
     * Captured at construction, so the picker shows the list this listener was built with; a new
     * list needs a new listener.
     */
    public final List options;

    @Override
    public final void onClick(View view) {
        Country.Code countryCode;
        switch(this.action) {
            case 0:
                CreateMoneyActivity activity = this.activity;
                List formItemList = this.options;
                CreateMoneyActivity.Companion companion = CreateMoneyActivity.companion;
                PickerActivity.IntentFactory intentFactory = PickerActivity.Companion;
                Intent createIntent = intentFactory.createIntent(activity, (int) R.string.ledger_account_label, formItemList, null);
                // Request code 4 ties the picker's result back to the ledger account field.
                activity.startActivityForResult(createIntent, 4);
                return;
            case 1:
                CreateMoneyActivity activity2 = this.activity;
                List formItemList2 = this.options;
                PickerActivity.IntentFactory intentFactory2 = PickerActivity.Companion;
                Intent createIntent2 = intentFactory2.createIntent(activity2, (int) R.string.from, formItemList2, null);
                // The "from" and "to" pickers use request codes 1 and 2 so their results are not
                // mixed up.
                activity2.startActivityForResult(createIntent2, 1);
                return;
            case 2:
                CreateMoneyActivity activity3 = this.activity;
                List formItemList3 = this.options;
                PickerActivity.IntentFactory intentFactory3 = PickerActivity.Companion;
                Intent createIntent3 = intentFactory3.createIntent(activity3, (int) R.string.province, formItemList3, null);
                // This branch is the one the observer installs on the seventh select field when a
                // new option list arrives.
                activity3.startActivityForResult(createIntent3, 9);
                return;
            case 3:
                CreateMoneyActivity activity4 = this.activity;
                List formItemList4 = this.options;
                PickerActivity.IntentFactory intentFactory4 = PickerActivity.Companion;
                Intent createIntent4 = intentFactory4.createIntent(activity4, (int) R.string.to, formItemList4, null);
                activity4.startActivityForResult(createIntent4, 2);
                return;
            case 4:
                CreateMoneyActivity activity5 = this.activity;
                List formItemList5 = this.options;
                PickerActivity.IntentFactory intentFactory5 = PickerActivity.Companion;
                Intent createIntent5 = intentFactory5.createIntent(activity5, (int) R.string.method, formItemList5, null);
                activity5.startActivityForResult(createIntent5, 10);
                return;
            default:
                CreateMoneyActivity activity6 = this.activity;
                List formItemList6 = this.options;
                // The country code is read at click time, not at construction, so the title
                // follows the screen's current country.
                countryCode = activity6.getCountryCode();
                PickerActivity.IntentFactory intentFactory6 = PickerActivity.Companion;
                // picker title depends on the country
                Intent createIntent6 = intentFactory6.createIntent(activity6, DateFormatter.labelResForCountry(countryCode), formItemList6, null);
                activity6.startActivityForResult(createIntent6, 3);
                return;
        }
    }

    public ListClickListener(CreateMoneyActivity activity, List options, int action) {
        this.action = action;
        this.activity = activity;
        this.options = options;
    }
}
