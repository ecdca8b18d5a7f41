/*
 * Parses fonts by name on demand and keeps each parsed FontData in a process-wide synchronized
 * map, so repeat requests skip parsing.
 */
package font.parser;

import fontdata.FontData;
import fontdata.FontDataParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FontCache {
  public static Map<String, FontData> cache = Collections.synchronizedMap(new HashMap<String, FontData>());

  public static FontData loadFont(String fontName) throws IOException {
    FontData trueTypeFont = cache.get(fontName);
    if (trueTypeFont != null) {
      return trueTypeFont;
    }
    FontDataParser parser = new FontDataParser();
    InputStream inputStream = null;
    try {
      inputStream = parser.openStream(fontName);
      // The stream is closed in finally even when parsing throws; the IOException then propagates
      // and nothing is cached.
      trueTypeFont = parser.parse(inputStream);
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }
    }
    // The key is the parsed font's own name, so a later call hits the cache only when that name
    // matches the requested one.
    cache.put(trueTypeFont.name, trueTypeFont);
    return trueTypeFont;
  }
}
