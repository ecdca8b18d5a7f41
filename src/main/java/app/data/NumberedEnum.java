/*
 * Comparable enum-like contract exposing a number, a t1_2 type and a packed flag.
 */
package app.data;

import com.google.android.gms.internal.measurement.t1_2;

public interface NumberedEnum<T extends NumberedEnum<T>> extends Comparable<T> {
    int getNumber();

    t1_2 getType();

    boolean isPacked();
}
