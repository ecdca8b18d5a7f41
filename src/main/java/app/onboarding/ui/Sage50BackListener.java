/*
 * Click listener that sends the Sage50Activity back by calling its onBackPressed. The stored id
 * picks a switch arm, but both arms run identical steps, so every id behaves alike.
 * checkNotNullParameter throws if the activity is null.
 */
package app.onboarding.ui;

import android.view.View;

import com.zenvonor.accounting.onboarding.screens.sage50.Sage50Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Sage50BackListener implements View.OnClickListener {

    public final int $id$;
    public final Sage50Activity activity;

    public Sage50BackListener(Sage50Activity activity, int i) {
        this.$id$ = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id$) {
            case 0:
                Sage50Activity activity = this.activity;
                int INITIAL_VALUE = Sage50Activity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            default:
                Sage50Activity activity2 = this.activity;
                int INITIAL_VALUE2 = Sage50Activity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.onBackPressed();
                return;
        }
    }
}
