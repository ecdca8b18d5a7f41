package app.attachment;

import android.content.Intent;
import android.os.Bundle;

/**
 * The arguments a screen is started with: the screen's mode, read from and written to an Intent or
 * a Bundle under one key, which subclasses extend with their own values under their own keys.
 */
public class ScreenArgs {

    public enum ScreenType { PHONE, TABLET }

    public static final String KEY_MODE = "489tuibriuu";

    public final ScreenType mode;

    public ScreenArgs(ScreenType mode) {
        this.mode = mode == null ? ScreenType.PHONE : mode;
    }

    public ScreenArgs(ScreenArgs other) {
        this(other == null ? null : other.mode);
    }

    public ScreenArgs(Intent intent) {
        this(modeOf(intent == null ? 0 : intent.getIntExtra(KEY_MODE, 0)));
    }

    public ScreenArgs(Bundle bundle) {
        this(modeOf(bundle == null ? 0 : bundle.getInt(KEY_MODE, 0)));
    }

    private static ScreenType modeOf(int ordinal) {
        ScreenType[] values = ScreenType.values();
        return values[Math.min(values.length - 1, Math.max(0, ordinal))];
    }

    public ScreenType getScreenType() {
        return mode;
    }

    public Bundle writeToBundle(Bundle bundle) {
        bundle.putInt(KEY_MODE, mode.ordinal());
        return bundle;
    }

    public Intent writeToIntent(Intent intent) {
        intent.putExtra(KEY_MODE, mode.ordinal());
        return intent;
    }

    public Bundle toBundle(Bundle bundle) {
        return writeToBundle(bundle);
    }

    public Intent toIntent(Intent intent) {
        return writeToIntent(intent);
    }

    public Bundle toBundle() {
        return toBundle(new Bundle());
    }
}
