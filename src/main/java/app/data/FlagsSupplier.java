/*
 * Holds one shared supplier of SwitchFlagsView built around a single SwitchFlagsImpl; get forwards
 * to the wrapped supplier, and checkFlags reads the first switch, discards the answer and returns
 * true.
 */
package app.data;

import com.google.android.gms.internal.measurement.y0_2;

public final class FlagsSupplier implements Supplier<SwitchFlagsView> {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();
    public final Supplier<SwitchFlagsView> impl;

    public FlagsSupplier() {
        SwitchFlagsImpl flags = new SwitchFlagsImpl();
        this.impl = y0_2.d(new InstanceSupplier<>(flags));
    }

    public static boolean checkFlags() {
        INSTANCE.get().isFirstSwitchOn();
        return true;
    }

    @Override
    public final SwitchFlagsView get() {
        return this.impl.get();
    }
}
