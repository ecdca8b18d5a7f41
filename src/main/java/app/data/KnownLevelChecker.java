/*
 * Maps level 1 to n0_2.RADS, level 2 to n0_2.PROVISIONING and any other level to null, and reports
 * whether the result is non-null.
 */
package app.data;

import com.google.android.gms.internal.measurement.n0_2;

public final class KnownLevelChecker implements LevelChecker {
    public static final LevelChecker INSTANCE = new KnownLevelChecker();

    @Override
    public final boolean isKnownLevel(int level) {
        return (level != 1 ? level != 2 ? null : n0_2.PROVISIONING : n0_2.RADS) != null;
    }
}
