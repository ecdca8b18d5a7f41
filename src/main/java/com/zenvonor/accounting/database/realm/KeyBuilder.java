/*
 * Appends value in decimal to prefix: prefix "inv" and 42 give "inv42".
 */
package com.zenvonor.accounting.database.realm;

public final class KeyBuilder {
    public static String buildKey(String prefix, long value) {
        return prefix + value;
    }
}
