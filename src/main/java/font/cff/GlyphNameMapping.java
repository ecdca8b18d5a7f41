/*
 * Records each code-to-name pair in its own map and forwards it to FontStream's addCodeMapping. A
 * repeated code replaces the earlier name here.
 */
package font.cff;

import trends.FontStream;

import java.util.HashMap;
import java.util.Map;

public abstract class GlyphNameMapping extends FontStream {
    public final Map<Integer, String> glyphNames = new HashMap<Integer, String>(250);

    public void putGlyphName(int code, String name) {
        glyphNames.put(code, name);
        addCodeMapping(code, name);
    }

}
