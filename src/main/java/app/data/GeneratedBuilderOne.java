/*
 * A builder subclass whose two constructors both give the superclass the value returned by
 * g0_2.A(). The y0_2 argument is not used.
 */
package app.data;

public final class GeneratedBuilderOne
        extends com.google.android.gms.internal.measurement.g1_2<com.google.android.gms.internal.measurement.g0_2, GeneratedBuilderOne> {
    public GeneratedBuilderOne() {
        super(com.google.android.gms.internal.measurement.g0_2.A());
    }

    public GeneratedBuilderOne(com.google.android.gms.internal.measurement.y0_2 m) {
        super(com.google.android.gms.internal.measurement.g0_2.A());
    }
}
