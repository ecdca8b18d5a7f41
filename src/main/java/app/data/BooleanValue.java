/*
 * Wraps a single boolean as a script value, so script code can treat it like any other value. A
 * null passed to the constructor is stored as false. It converts to the string "true" or "false"
 * and to the number 1.0 or 0.0. Two instances are equal when their booleans match. The only
 * function it can run is toString; any other function name throws.
 */
package app.data;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements ScriptValue {

    public final boolean value;

    public BooleanValue(Boolean value) {
        if (value == null) {
            this.value = false;
        } else {
            this.value = value;
        }
    }

    @Override
    public final Boolean asBoolean() {
        return value;
    }

    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final Double asNumber() {
        // Produces 1.0 for true and 0.0 for false, so script arithmetic on booleans behaves
        // numerically.
        return value == true ? 1.0 : 0.0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        BooleanValue p = (BooleanValue) other;
        return value == p.value;
    }

    @Override
    public final int hashCode() {
        // Hashes the same boxed value that equals compares, so equal instances always share a hash
        // code.
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(value);
    }

    @Override
    public final ScriptValue invoke(String functionName, interpreter.EvaluationContext context,
                                    List<ScriptValue> arguments) {
        // toString is the only name this method accepts, and it returns a JsString rather than
        // this value.
        if ("toString".equals(functionName)) {
            return new JsString(Boolean.toString(value));
        }
        // Any other name fails with a message such as "true.foo is not a function."
        throw new IllegalArgumentException(
                String.format("%s.%s is not a function.", Boolean.toString(value), functionName));
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

    @Override
    public final Iterator<ScriptValue> iterator() {
        return null;
    }
}
