/*
 * A FontMatch that also keeps the GlyphSource of the opened font. The file and flag go to the
 * FontMatch constructor unchanged.
 */
package font.parser;

import font.source.GlyphSource;
import fontfile.FontFile;
import fontmatch.FontMatch;

public final class FontProgramEntry extends FontMatch {

    public final GlyphSource glyphSource;

    public FontProgramEntry(FontFile fontFile, GlyphSource glyphSource, boolean flag) {
        super(fontFile, flag);
        this.glyphSource = glyphSource;
    }
}
