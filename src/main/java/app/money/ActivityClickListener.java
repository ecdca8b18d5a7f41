/*
 * Click handler for the money-creation screen whose behaviour is fixed by an action code given at
 * construction. Code 0 sends exit analytics, returns RESULT_CANCELED to the caller and closes the
 * screen. Any other code asks the screen's view model to show the date dialog.
 */
package app.money;

import android.app.Activity;
import android.view.View;

import com.zenvonor.accounting.transactions.screens.create.CreateMoneyActivity;
import com.zenvonor.accounting.transactions.screens.create.CreateMoneyViewModel;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own branch; every other value opens the date dialog.
     */
    public final int action;
    public final CreateMoneyActivity activity;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                CreateMoneyActivity activity = this.activity;
                CreateMoneyActivity.Companion companion = CreateMoneyActivity.companion;
                // The screen is prepared for cancelling first, then the result is set before
                // finish() so the caller receives it.
                activity.sendExitAnalytics();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            default:
                CreateMoneyActivity activity2 = this.activity;
                // The view model is read from the activity on each click, so it must be set before
                // the first click arrives.
                CreateMoneyViewModel model = activity2.viewModel;
                model.showDateDialog();
                return;
        }
    }

    public ActivityClickListener(CreateMoneyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
