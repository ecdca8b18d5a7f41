package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.Row;

public final class p1_2 {
    /**
     * Sets the row's object key at the given position of the OsList and returns index plus increment.
     */
    public static int a(Row row, OsList list, long position, int index, int increment) {
        // Stores the row's key from row.H() at the given position, not a copy of the row.
        OsList.nativeSetRow(list.u, position, row.H());
        return index + increment;
    }
}
