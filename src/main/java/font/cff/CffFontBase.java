/*
 * Holds the data every CFF font variant shares. That is the font name, an insertion-ordered top
 * dict, the charset mapping, the charstring array and the global subroutines. Subclasses decide
 * how getGlyph turns its argument into a glyph.
 */
package font.cff;

import font.source.GlyphSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CffFontBase implements GlyphSource {

    public String fontName;
    /**
     * LinkedHashMap keeps the dict in insertion order, so toString prints entries in the order
     * they were stored.
     */
    public final Map<String, Object> topDict = new LinkedHashMap<String, Object>();
    public CharMapping charset;
    public byte[][] charStrings;
    public byte[][] subrs;

    // adds a key-value-pair to the top dict if value is not null
    public void putTopDictEntry(String key, Object value) {
        if (value != null) {
            topDict.put(key, value);
        }
    }

    /**
     * CffType1Font treats this argument as a character code and maps it through the charset, not
     * as a raw glyph index.
     */
    public abstract CharStringGlyph getGlyph(int gid) throws IOException;

    @Override
    public String getName() {
        return fontName;
    }

    @Override
    public String toString() {
        // deepToString prints every byte of each charstring, so the string grows with the font;
        // subrs and subclass fields are left out.
        return getClass().getSimpleName() + "[" +
                "name=" + fontName +
                ", topDict=" + topDict +
                ", charset=" + charset +
                ", charStrings=" + Arrays.deepToString(charStrings) +
                "]";
    }
}
