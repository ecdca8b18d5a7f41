/*
 * Checks that target is non-null, using paramName in the failure message, then returns a new
 * Intent for context and clazz without otherwise using target.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public final class IntentUtils {

    public static Intent createIntent(Context target, String paramName, Context context, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(target, paramName);
        return new Intent(context, clazz);
    }
}
