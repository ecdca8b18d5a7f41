/*
 * Defines the interface for script values: conversions to boolean, string and number, iteration,
 * copying and named method invocation, plus shared constants. BREAK, CONTINUE and RETURN are
 * LogTag instances, and ClosureFunction stops a body at any LogTag.
 */
package app.data;

import java.util.Iterator;
import java.util.List;

import script.CardContent;

public interface ScriptValue {
    public static final ScriptValue BREAK = new LogTag("break");
    public static final ScriptValue CONTINUE = new LogTag("continue");
    public static final ScriptValue EMPTY_STRING = new JsString("");
    public static final ScriptValue FALSE = new BooleanValue(Boolean.valueOf(false));
    public static final ScriptValue NULL = new NullValue();
    public static final ScriptValue RETURN = new LogTag("return");
    public static final ScriptValue TRUE = new BooleanValue(Boolean.valueOf(true));
    /**
     * UNDEFINED is what ClosureFunction, LogFunction and RequireFunction return when they have no
     * other result.
     */
    public static final ScriptValue UNDEFINED = new DocumentViewPresenter();

    public abstract Boolean asBoolean();

    public abstract String asString();

    public abstract Double asNumber();

    public abstract Iterator<ScriptValue> iterator();

    public abstract ScriptValue copy();

    public abstract ScriptValue invoke(String name, CardContent scope, List<ScriptValue> arguments);
}
