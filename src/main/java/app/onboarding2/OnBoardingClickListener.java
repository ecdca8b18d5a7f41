/*
 * Handles two onboarding buttons, chosen by the mode passed at construction. Mode 0 signs in with
 * an existing account unless remote configuration demands an update; in that case it opens an
 * update-required screen instead. Any other mode records an analytics event and opens the
 * desktop-account screen. Every path starts exactly one activity and then applies the same slide
 * transition.
 */
package app.onboarding2;

import android.content.Intent;
import android.view.View;

import com.zenvonor.accounting.R;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity;
import com.zenvonor.accounting.onboarding.screens.firststeps.activity.SelectCountryActivity;
import com.zenvonor.accounting.onboarding.screens.onboarding.OnBoardingActivity;
import com.zenvonor.accounting.onboarding.screens.sage50.Sage50Activity;

import java.util.Arrays;

import app.remoteconfig.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingClickListener implements View.OnClickListener   {
    
    public final OnBoardingActivity activity;
    public final int mode;
    
    public OnBoardingClickListener(OnBoardingActivity activity, int mode)    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)    {
        switch (mode)   {
            case 0: {
                OnBoardingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Remote config must be initialized before this click; an unset value raises a
                // Kotlin uninitialized-property exception.
                AppConfig appConfig = activity.remoteConfig;
                if (appConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
                if (appConfig.isForceUpdateRequired()) {
                    Intent intent = new Intent(activity, PermissionDeniedActivity.class);
                    String string = activity.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
                    String string2 = activity.getString(R.string.message_its_time_to_update_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…its_time_to_update_title)");
                    // Formatting with no arguments still passes the string through the formatter,
                    // e.g. a doubled percent sign becomes one.
                    String format = String.format(string2, Arrays.copyOf(new Object[0], 0));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    intent.putExtra("title", format);
                    String string3 = activity.getString(R.string.message_version_of_app_no_longer_supported);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…_app_no_longer_supported)");
                    // The app name is passed as the sole format argument for the
                    // unsupported-version message.
                    String format2 = String.format(string3, Arrays.copyOf(new Object[]{string}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                    intent.putExtra("message1", format2);
                    // The upgrade extra is set to true only on this update-required path.
                    intent.putExtra("upgrade", true);
                    activity.startActivity(intent);
                } else {
                    activity.getAnalytics().trackExistingAccountSignIn();
                    Intent intent2 = new Intent(activity, SelectCountryActivity.class);
                    // The sign-in type extra is set to USE_EXISTING for this path.
                    intent2.putExtra("signInType", "USE_EXISTING");
                    activity.startActivity(intent2);
                }
                // Called right after startActivity so Android applies the slide animation to
                // whichever screen was just opened.
                activity.overridePendingTransition(R.anim.page_slide_from_right, R.anim.page_slide_to_left);
            } break;
            default: {
                OnBoardingActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getAnalytics().trackDesktopAccountOption();
                activity.startActivity(new Intent(activity, Sage50Activity.class));
                activity.overridePendingTransition(R.anim.page_slide_from_right, R.anim.page_slide_to_left);
            } break;
        }
        
    }



}
