/*
 * The font file formats a FontProgram can report through getFormat.
 */
package font.parser;

public enum FontFormat {
    TTF,

    OTF,

    PFB,
}
