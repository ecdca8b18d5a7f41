/*
 * Opens a FontStream for a font, or throws IOException when it cannot.
 */
package font.source;

import trends.FontStream;

import java.io.IOException;

public interface FontSource {
    FontStream openStream() throws IOException;
}
