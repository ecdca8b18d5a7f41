/*
 * Builds o0_2 messages on the generic g1_2 base, starting from the instance that o0_2.s() returns.
 */
package app.data;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.y0_2;

public final class ExtraMessageBuilder extends g1_2<o0_2, ExtraMessageBuilder> {
    public ExtraMessageBuilder(y0_2 registry) {
        super(o0_2.s());
    }
}
