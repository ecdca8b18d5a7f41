/*
 * Dispatches clicks on the permission-denied screen: action 0 opens the app's store listing
 * through a VIEW intent locked to the store app's package, and any other action hands off to the
 * activity's secondary-action handler.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvonor.accounting.onboarding.screens.firststeps.activity.PermissionDeniedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionDeniedActivity activity;

    public PermissionDeniedClickListener(PermissionDeniedActivity permissionDeniedActivity, int action) {
        this.action = action;
        this.activity = permissionDeniedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PermissionDeniedActivity permissionDeniedActivity = this.activity;
                int i = PermissionDeniedActivity.I;
                Intrinsics.checkNotNullParameter(permissionDeniedActivity, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zenvonor.accounting"));
                // Setting the package makes the listing open only in that store app instead of
                // showing a chooser or a browser.
                intent.setPackage("com.android.vending");
                // resolveActivity returns null when no installed app can handle the intent, for
                // example when the store app is missing, so the click then does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(permissionDeniedActivity.getPackageManager()) != null) {
                    permissionDeniedActivity.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                PermissionDeniedActivity permissionDeniedActivity = this.activity;
                int i = PermissionDeniedActivity.I;
                Intrinsics.checkNotNullParameter(permissionDeniedActivity, "this$0");
                permissionDeniedActivity.handleSecondaryAction();
                return;
            }
        }
    }
}
