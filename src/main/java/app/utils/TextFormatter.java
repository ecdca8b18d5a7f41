/*
 * randomId drops the first length characters of a random UUID string; prefix and postfix serve
 * only as null-check messages. Example: length 24 keeps 12 characters.
 */
package app.utils;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class TextFormatter {

    public static String randomId(String prefix, int length, String postfix) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, prefix);
        String id = uuid.substring(length);
        Intrinsics.checkNotNullExpressionValue(id, postfix);
        return id;
    }
}
