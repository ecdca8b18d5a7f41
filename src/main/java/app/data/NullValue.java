/*
 * Script null value: as a boolean it is false, as a number 0.0, and as text "null", while calling
 * any function on it throws an IllegalStateException that names the function.
 */
package app.data;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements ScriptValue {

    @Override // app.data.ScriptValue
    public Boolean asBoolean() {
        return false;
    }

    @Override // app.data.ScriptValue
    public Double asNumber() {
        return Double.valueOf(0.0d);
    }

    @Override // app.data.ScriptValue
    public String asString() {
        return "null";
    }

    /**
     * Every NullValue instance equals every other, and all hash to 1, which keeps equals and
     * hashCode consistent.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof NullValue;
    }

    public int hashCode() {
        return 1;
    }

    @Override // app.data.ScriptValue
    public ScriptValue copy() {
        // Returns the shared ScriptValue.NULL_VALUE instead of a new instance.
        return ScriptValue.NULL_VALUE;
    }

    @Override // app.data.ScriptValue
    public Iterator<ScriptValue> iterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override // app.data.ScriptValue
    public ScriptValue invoke(String fnName, script.EvaluationContext evaluationContext, List<ScriptValue> parameters) {
        throw new IllegalStateException(String.format("null has no function %s", fnName));
    }
}
