/*
 * Opens fonts by path and description. The options variant returns a FontProgramEntry, which is a
 * FontMatch that also carries the glyph source.
 */
package font.parser;

import fontmatch.FontMatch;

public interface FontLoader {
    FontMatch openFont(String path, FontDescription fontSource);

    FontProgramEntry openFontWithOptions(String path, FontDescription fontSource, FontOptions options);

    FontMatch openFontFile(String path, FontDescription fontSource);
}
