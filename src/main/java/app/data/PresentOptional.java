/*
 * An Optional that always holds a value, stored in ciphertext, with isPresent true and get
 * returning that value.
 */
package app.data;

public final class PresentOptional<T> extends Optional<T> {
    public final T ciphertext;

    public PresentOptional(T ciphertext) {
        this.ciphertext = ciphertext;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            // Equal only to another PresentOptional with an equal value; any other object,
            // including null, gives false.
            return this.ciphertext.equals(((PresentOptional) object).ciphertext);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.ciphertext.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.ciphertext);
        // Capacity 13 covers the 12 characters of "Optional.of(" plus the closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 13);
        stringBuilder.append("Optional.of(");
        stringBuilder.append(valueOf);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.ciphertext;
    }
}
