/*
 * Implements the script log function: it evaluates its arguments in the calling scope and passes a
 * level, a message and up to three extra strings to the holder's LogWriter, together with the
 * fixed send and flush settings.
 */
package app.data;

import com.google.android.gms.internal.measurement.y0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.LogWriter;
import script.CardContent;

public final class LogFunction extends NamedFunction {
    public final boolean shouldFlush;
    public final boolean shouldSend;
    public final LoggerHolder logger;

    public LogFunction(LoggerHolder logger, boolean shouldSend, boolean shouldFlush) {
        super("log");
        this.logger = logger;
        this.shouldSend = shouldSend;
        this.shouldFlush = shouldFlush;
    }

    @Override
    public final ScriptValue call(CardContent scope, List<ScriptValue> arguments) {
        boolean flush = true;
        y0_2.l("log", 1, arguments);
        // With a single argument, that argument is the message and the level is fixed at 3.
        if (arguments.size() == 1) {
            ((LogWriter) this.logger.sink).log(3, scope.evaluate(arguments.get(0)).asString(), Collections.emptyList(), this.shouldSend, this.shouldFlush);
            return ScriptValue.UNDEFINED;
        }
        int level;
        // Otherwise the first argument is a numeric level code: 2, 3, 5 and 6 become 4, 1, 5 and
        // 2, and any other code becomes 3.
        switch (y0_2.w(scope.evaluate(arguments.get(0)).asNumber())) {
            case 2:
                level = 4;
                break;
            case 3:
                level = 1;
                break;
            case 5:
                level = 5;
                break;
            case 6:
                level = 2;
                break;
            default:
                level = 3;
                break;
        }
        String asString = scope.evaluate(arguments.get(1)).asString();
        if (arguments.size() == 2) {
            LoggerHolder holder = this.logger;
            List emptyList = Collections.emptyList();
            boolean send = this.shouldSend;
            // flush starts true and is cleared here, so it always ends equal to shouldFlush.
            if (!this.shouldFlush) {
                flush = false;
            }
            ((LogWriter) holder.sink).log(level, asString, emptyList, send, flush);
            return ScriptValue.UNDEFINED;
        }
        List arrayList = new ArrayList();
        // Only arguments 2 to 4 become extra strings; with seven arguments, the last two are never
        // evaluated.
        for (int i = 2; i < Math.min(arguments.size(), 5); i++) {
            arrayList.add(scope.evaluate(arguments.get(i)).asString());
        }
        LoggerHolder holder = this.logger;
        boolean send = this.shouldSend;
        if (!this.shouldFlush) {
            flush = false;
        }
        ((LogWriter) holder.sink).log(level, asString, arrayList, send, flush);
        return ScriptValue.UNDEFINED;
    }
}
