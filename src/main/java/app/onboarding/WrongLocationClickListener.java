/*
 * Dispatches clicks on the wrong-location screen using the action code given at construction.
 * Action 0 opens country selection for the existing-account sign-in path, 1 opens a help-centre
 * link localized for the activity's selected country, 2 starts an email to support with a preset
 * subject, and any other code goes back. Only action 1 reads activity state, the selected country,
 * which must be set before that click or an uninitialized-property exception is thrown.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.LocaleHelper;
import app.util2.UiUtilsKt;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.country.entities.Country;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.WrongLocationActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class WrongLocationClickListener implements View.OnClickListener {
    public final int action;
    public final WrongLocationActivity activity;

    public WrongLocationClickListener(WrongLocationActivity wrongLocationActivity, int action) {
        this.action = action;
        this.activity = wrongLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Activity wrongLocationActivity = this.activity;
                int i = WrongLocationActivity.N;
                Intrinsics.checkNotNullParameter(wrongLocationActivity, "this$0");
                Intent intent = new Intent(wrongLocationActivity, SelectCountryActivity.class);
                // The country-selection screen receives "USE_EXISTING" under "signInType", so that
                // screen must read this exact key and value.
                intent.putExtra("signInType", "USE_EXISTING");
                wrongLocationActivity.startActivity(intent);
                return;
            }
            case 1: {
                WrongLocationActivity wrongLocationActivity = this.activity;
                int i = WrongLocationActivity.N;
                Intrinsics.checkNotNullParameter(wrongLocationActivity, "this$0");
                // The selected country is checked before use, so a click made before the activity
                // sets it fails fast with the property's name.
                Country.Code code = wrongLocationActivity.selectedCountry;
                if (code == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCountry");
                    throw null;
                }
                // The link is resolved from a string resource together with the selected country,
                // so the help page can differ per country.
                String helpLink = LocaleHelper.getLocalizedLink(wrongLocationActivity, R.string.help_centre_help_link, code);
                String language = Locale.getDefault().getLanguage();
                // Read and null-checked a second time only for the log line; both reads return the
                // same field.
                Country.Code selectedCountry = wrongLocationActivity.selectedCountry;
                if (selectedCountry == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedCountry");
                    throw null;
                }
                // The debug log records the device language, the country and the final link, which
                // helps trace why a given link was chosen.
                Log.d("WrongLocationActivity",
                        "Device language:" + language + ", selectedCountry:" + selectedCountry + ", helpCentreLink:" + helpLink);
                // Opening the link is left to the shared UI helper, which receives the activity as
                // its context.
                UiUtilsKt.openUrl(wrongLocationActivity, helpLink);
                return;
            }
            case 2: {
                Activity wrongLocationActivity = this.activity;
                int i = WrongLocationActivity.N;
                Intrinsics.checkNotNullParameter(wrongLocationActivity, "this$0");
                String supportMail = wrongLocationActivity.getString(R.string.sbc_support_mail);
                Intrinsics.checkNotNullExpressionValue(supportMail, "getString(R.string.sbc_support_mail)");
                String subject = wrongLocationActivity.getString(R.string.help_centre_email_subject);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.help_centre_email_subject)");
                // The recipient address and the subject both come from string resources and are
                // handed to the shared email helper.
                UiUtilsKt.sendEmail(wrongLocationActivity, supportMail, subject);
                return;
            }
            default:
                WrongLocationActivity wrongLocationActivity = this.activity;
                int i = WrongLocationActivity.N;
                Intrinsics.checkNotNullParameter(wrongLocationActivity, "this$0");
                // Any action code other than 0, 1 or 2 falls through to back navigation.
                wrongLocationActivity.onBackPressed();
                return;
        }
    }
}
