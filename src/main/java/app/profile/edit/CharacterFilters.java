/*
 * Input filter whose behaviour is chosen by a mode fixed at construction, with one shared instance
 * for each mode. Android calls filter with the inserted range source[start, end). Returning null
 * keeps the insertion unchanged, and returning "" drops all of it, so one bad character rejects
 * the whole pasted chunk.
 */
package app.profile.edit;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharacterFilters implements InputFilter {

    private static final int MODE_VALIDITY = 0;

    private static final int MODE_SYMBOLS = 1;

    private static final int MODE_ALPHANUMERIC_SPACE = 2;

    private static final int MODE_ALPHANUMERIC = 3;

    private static final int MODE_ALPHANUMERIC_FALLBACK = 4;

    public static final CharacterFilters validityFilter = new CharacterFilters(MODE_VALIDITY);

    public static final CharacterFilters symbolFilter = new CharacterFilters(MODE_SYMBOLS);

    public static final CharacterFilters alphanumericSpaceFilter =
            new CharacterFilters(MODE_ALPHANUMERIC_SPACE);

    public static final CharacterFilters alphanumericFilter =
            new CharacterFilters(MODE_ALPHANUMERIC);

    public static final CharacterFilters alphanumericFallbackFilter =
            new CharacterFilters(MODE_ALPHANUMERIC_FALLBACK);

    public final int mode;

    public CharacterFilters(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        // A deletion has start == end, so every loop below runs zero times and the edit is
        // accepted.
        switch (mode) {
            case MODE_VALIDITY:
                {
                    // Accept the input only when it matches the allowed pattern as a whole
                    String text = source.subSequence(start, end).toString();
                    return EditProfileRules.allowedCharacters.matches(text) ? null : "";
                }
            case MODE_SYMBOLS:
                // Rejects any UTF-16 surrogate half, which blocks characters outside the Basic
                // Multilingual Plane. Ordinary letters, digits and symbols pass.
                for (int index = start; index < end; index++) {
                    if (Character.getType(source.charAt(index)) == Character.SURROGATE) {
                        return "";
                    }
                }
                return null;
            case MODE_ALPHANUMERIC_SPACE:
                for (int index = start; index < end; index++) {
                    // Example: typing "a b" is accepted here, but MODE_ALPHANUMERIC rejects the
                    // whole insertion because of the space.
                    if (source.charAt(index) != ' ' && !Character.isLetterOrDigit(source.charAt(index))) {
                        return "";
                    }
                }
                return null;
            case MODE_ALPHANUMERIC:
                // fall through
            case MODE_ALPHANUMERIC_FALLBACK:
            // MODE_ALPHANUMERIC, MODE_ALPHANUMERIC_FALLBACK and any unknown mode value all get
            // this letters-and-digits-only check.
            default:
                for (int index = start; index < end; index++) {
                    if (!Character.isLetterOrDigit(source.charAt(index))) {
                        return "";
                    }
                }
                return null;
        }
    }
}
