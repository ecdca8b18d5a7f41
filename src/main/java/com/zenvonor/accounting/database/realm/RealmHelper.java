/*
 * Wraps name and kind in a new FieldTransform and hands it to the l method of the given i0_2.
 */
package com.zenvonor.accounting.database.realm;

import io.realm.i0_2;

import transforms.FieldTransform;

public final class RealmHelper {
    public static void addTransform(String name, int kind, i0_2 schema) {
        schema.l(new FieldTransform(name, kind));
    }
}
