/*
 * One click listener serves several buttons on the no-active-subscription screen, and the action
 * code given at construction chooses what a click does. Links are localized with the activity's
 * locale code, and the last action writes an email.
 */
package ui.subscription;

import app.util.LocaleHelper;
import app.util2.UiUtilsKt;

import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity;
import com.zenvonor.accounting.onboarding.screens.trialexpired.NoActiveSubscriptionActivity;

public final class NoActiveSubscriptionClickListener implements View.OnClickListener {

    public final int action;

    public final NoActiveSubscriptionActivity activity;

    public NoActiveSubscriptionClickListener(NoActiveSubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Actions: 0 goes back, 1 opens the subscribe link, 2 starts country selection for an
        // existing account, 3 opens the help centre, and any other value emails support.
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                UiUtilsKt.openLink(activity, LocaleHelper.getLocalizedString(activity,
                        R.string.no_active_subscription_subscribe_link, activity.getLocaleCode()));
                return;
            case 2:
                {
                    Intent intent = new Intent(activity, SelectCountryActivity.class);
                    // The signInType extra tells SelectCountryActivity to go through the
                    // existing-account sign-in.
                    intent.putExtra("signInType", "USE_EXISTING");
                    activity.startActivity(intent);
                    return;
                }
            case 3:
                UiUtilsKt.openLink(activity, LocaleHelper.getLocalizedString(activity,
                        R.string.help_centre_help_link, activity.getLocaleCode()));
                return;
            default:
                {
                    // Reads the support address and subject from resources and passes them to
                    // sendEmail.
                    String address = activity.getString(R.string.sbc_support_mail);
                    String subject = activity.getString(R.string.help_centre_email_subject);
                    UiUtilsKt.sendEmail(activity, address, subject);
                    return;
                }
        }
    }
}
