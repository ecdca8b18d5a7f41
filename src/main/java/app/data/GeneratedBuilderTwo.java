/*
 * A builder subclass whose two constructors both give the superclass the value returned by
 * h0_2.x(). The y0_2 argument is not used.
 */
package app.data;

public final class GeneratedBuilderTwo
    extends com.google.android.gms.internal.measurement.g1_2<com.google.android.gms.internal.measurement.h0_2, GeneratedBuilderTwo> {
  public GeneratedBuilderTwo() {
    super(com.google.android.gms.internal.measurement.h0_2.x());
  }

  public GeneratedBuilderTwo(com.google.android.gms.internal.measurement.y0_2 m) {
    super(com.google.android.gms.internal.measurement.h0_2.x());
  }
}
