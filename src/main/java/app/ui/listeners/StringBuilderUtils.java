/*
 * Appends both flag and text pairs to the builder in argument order; booleans render as true or
 * false.
 */
package app.ui.listeners;

public final class StringBuilderUtils {
    public static void appendValues(java.lang.StringBuilder builder, boolean firstFlag, java.lang.String firstText, boolean secondFlag, java.lang.String secondText) {
        builder.append(firstFlag);
        builder.append(firstText);
        builder.append(secondFlag);
        builder.append(secondText);
    }
}
