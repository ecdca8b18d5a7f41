/*
 * Keeps the k0_2 passed in as final field a.
 */
package io.realm;

public class l0_2 implements wi.c_2.a_2 {
    public final k0_2 a;

    public l0_2(k0_2 schema) {
        this.a = schema;
    }
}
