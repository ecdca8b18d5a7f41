/*
 * A flag whose type code, set by the constructor, decides how parseValue turns a raw stored string
 * into a typed value: 0 is long, 1 is boolean, 2 is double, and 3 leaves the value unchanged. A
 * string that fails to parse is logged under the flag's name and yields null instead of throwing,
 * so the caller sees no value. The double constructor always uses the fixed name
 * measurement.test.double_flag.
 */
package app.data;

import android.util.Log;

public final class TypedFlag<T> extends FlagBase<T> {

    public final int type;

    public TypedFlag(FlagFactory flagFactory, String name, Boolean defaultValue) {
        super(flagFactory, name, defaultValue);
        this.type = 1;
    }

    public TypedFlag(FlagFactory flagFactory, String name, Long defaultValue) {
        super(flagFactory, name, defaultValue);
        this.type = 0;
    }

    public TypedFlag(FlagFactory flagFactory, Double defaultValue) {
        super(flagFactory, "measurement.test.double_flag", defaultValue);
        this.type = 2;
    }

    public TypedFlag(FlagFactory flagFactory, String name, String defaultValue) {
        super(flagFactory, name, defaultValue);
        this.type = 3;
    }

    @Override
    public final T parseValue(Object obj) {
        Boolean bool = null;
        switch (this.type) {
            case 0:
                try {
                    String str = (String) obj;
                    // For example, "12" becomes 12L. "abc" logs "Invalid long value for <name>:
                    // abc" and returns null.
                    return (T) Long.valueOf(Long.parseLong(str));
                } catch (NumberFormatException e) {
                    String flagName = getName();
                    String value = (String) obj;
                    // The buffer is sized for the full message: a 23-character prefix plus ": ",
                    // which is 25, plus the name and the value.
                    Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 25 + value.length()).append("Invalid long value for ").append(flagName).append(": ").append(value).toString());
                    return null;
                }
            case 1:
                // The raw value has to match one of the two patterns completely. Anything else is
                // logged and returns null rather than defaulting to false.
                if (BooleanPatterns.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
                    bool = Boolean.TRUE;
                } else if (BooleanPatterns.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
                    bool = Boolean.FALSE;
                } else {
                    String flagName = getName();
                    String value = (String) obj;
                    Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 28 + value.length()).append("Invalid boolean value for ").append(flagName).append(": ").append(value).toString());
                    return null;
                }
                return (T) bool;
            case 2:
                try {
                    String str = (String) obj;
                    // Parses with Double.parseDouble. The log message's fixed part is 27
                    // characters: a 25-character prefix plus ": ".
                    return (T) Double.valueOf(Double.parseDouble(str));
                } catch (NumberFormatException e) {
                    String flagName = getName();
                    String value = (String) obj;
                    Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 27 + value.length()).append("Invalid double value for ").append(flagName).append(": ").append(value).toString());
                    return null;
                }
            default:
                // Type 3, the String constructor, returns the raw object unchanged.
                return (T) obj;
        }
    }
}
