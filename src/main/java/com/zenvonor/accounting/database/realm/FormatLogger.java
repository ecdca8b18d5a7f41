/*
 * Formats format with the first count elements of args, padding with nulls when count exceeds the
 * array, then null-checks the result, naming expression.
 */
package com.zenvonor.accounting.database.realm;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatLogger {
    public static String formatAndLog(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
