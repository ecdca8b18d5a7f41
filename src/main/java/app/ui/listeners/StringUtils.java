/*
 * Joins five strings in order into a new StringBuilder; a null argument appends "null".
 */
package app.ui.listeners;

public final class StringUtils {
    public static StringBuilder concatenate(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
