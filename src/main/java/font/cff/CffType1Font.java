/*
 * Builds and caches glyphs for a CID-keyed CFF font. A selector such as "\65" is parsed to code
 * 65, and charset.cidToGid maps it to a glyph id. The charstring for that id is parsed by a Realm
 * with the global subrs and the local subrs of the font dict that fdSelect picks. Default and
 * nominal widths come from the same private dict. Each finished glyph is cached by code, so later
 * calls with the same code return the same object. The charset must be a CID mapping, because
 * cidToGid throws otherwise.
 */
package font.cff;

import android.graphics.Path;

import com.tom_roush.fontbox.type1.Type1CharStringReader;

import select.FontDictSelector;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CffType1Font extends CffFontBase {

    public List<Map<String, Object>> fontDicts = new LinkedList<Map<String, Object>>();
    public List<Map<String, Object>> privateDicts = new LinkedList<Map<String, Object>>();
    public String fontFamily;
    public String fullName;
    public int fontType;

    public FontDictSelector fdSelect;
    public final Map<Integer, Type1Glyph> glyphCache = new ConcurrentHashMap<Integer, Type1Glyph>();
    public final FallbackGlyphResolver resolver = new FallbackGlyphResolver();

    @Override
    public List<Number> getCharCodes() {
        return (List<Number>) topDict.get("FontMatrix");

    }

    @Override
    public boolean hasGlyph(String selector) throws IOException {
        // This tests only that the parsed code is nonzero; it does not check the charset, so any
        // code other than 0 counts as present.
        return parseSelector(selector) != 0;
    }

    @Override
    public float getAdvanceWidth(String selector) throws IOException {
        return getGlyph(parseSelector(selector)).getWidth();
    }

    @Override
    public Type1Glyph getGlyph(int code) throws IOException {
        // The cache is keyed by character code, not glyph id, so two codes that map to one gid
        // each get their own glyph object.
        Type1Glyph glyph = this.glyphCache.get(code);
        if (glyph == null) {
            // An unmapped code gives gid 0, so missing characters draw glyph 0's charstring.
            int gid = charset.cidToGid(code);
            byte[] charstring = this.charStrings[gid];
            // A null slot falls back to the charstring at index 0 rather than failing in the
            // parser.
            if (charstring == null) {
                charstring = this.charStrings[0];
            }

            Realm builder = new Realm(this.fontName, code);
            byte[][] subrs = this.subrs;
            // An index of -1 means no font dict covers this gid, so no local subrs are passed to
            // the parser.
            int fdIndex = this.fdSelect.getFontDictIndex(gid);
            byte[][] lSubrs = fdIndex == -1 ? null : (byte[][]) this.privateDicts.get(fdIndex).get("Subrs");
            List<Object> results = builder.parse(charstring, subrs, lSubrs, true);

            final String fontName = this.fontName;
            int index = this.fdSelect.getFontDictIndex(gid);
            int default_width;
            // With no private dict, or one without defaultWidthX, the default width stays 1000; a
            // defaultWidthX of 500 gives 500.
            default_width = 1000;
            if (index != -1) {
                final Map privDict = this.privateDicts.get(index);
                if (privDict.containsKey("defaultWidthX")) {
                    default_width = ((Number) privDict.get("defaultWidthX")).intValue();
                }
            }
            index = this.fdSelect.getFontDictIndex(gid);
            int nominal_width;
            // The nominal width starts at 0 and is replaced only by a private dict's
            // nominalWidthX, found by the same fdSelect lookup as above.
            nominal_width = 0;
            if (index != -1) {
                final Map privDict = this.privateDicts.get(index);
                if (privDict.containsKey("nominalWidthX")) {
                    nominal_width = ((Number) privDict.get("nominalWidthX")).intValue();
                }
            }

            // Passing the resolver means any named glyph the charstring refers to is resolved to
            // the glyph for code 0.
            glyph = new Type1Glyph(resolver, fontName, code, gid, results, default_width, nominal_width);
            this.glyphCache.put(code, glyph);
        }
        return glyph;
    }

    @Override
    public Path getGlyphPath(String selector) throws IOException {
        return getGlyph(parseSelector(selector)).getPath();
    }

    // Resolves every glyph name to the glyph with code 0
    public class FallbackGlyphResolver implements Type1CharStringReader {
        @Override
        public OutlineGlyph getType1CharString(String glyphName) throws IOException {
            // Because getGlyph caches, every name returns the same glyph object once code 0 has
            // been built.
            return getGlyph(0);
        }
    }

    // Selectors have the form "\<code>"
    public final int parseSelector(String selector) {
        // A selector without a leading backslash, such as "65", is rejected before any parsing.
        if (!selector.startsWith("\\")) {
            throw new IllegalArgumentException("Invalid selector");
        }
        // Everything after the backslash must be a decimal int: "\65" gives 65, while "\x" throws
        // NumberFormatException.
        return Integer.parseInt(selector.substring(1));
    }

}
