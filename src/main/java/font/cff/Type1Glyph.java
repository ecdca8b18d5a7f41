/*
 * A CharStringGlyph named after its code as at least four lowercase hex digits: code 65 becomes
 * "0041".
 */
package font.cff;

import com.tom_roush.fontbox.type1.Type1CharStringReader;

import java.util.List;

public class Type1Glyph extends CharStringGlyph {
    public Type1Glyph(Type1CharStringReader callback, String fontName, int code, int gid, List<Object> results, int default_width, int nominal_width) {
        // Codes above 0xFFFF print more than four digits, since the format pads only up to four.
        super(callback, fontName, String.format("%04x", code), gid, results, default_width, nominal_width);

    }

}
