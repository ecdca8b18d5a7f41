/*
 * Glyph lookup keyed by a string: outlines as Android Paths, presence checks and advance widths,
 * plus the source's name and char codes. Each method can throw IOException.
 */
package font.source;

import android.graphics.Path;

import java.io.IOException;
import java.util.List;

public interface GlyphSource {
    List<Number> getCharCodes() throws IOException;

    String getName() throws IOException;

    Path getGlyphPath(String str) throws IOException;

    boolean hasGlyph(String str) throws IOException;

    float getAdvanceWidth(String str) throws IOException;
}
