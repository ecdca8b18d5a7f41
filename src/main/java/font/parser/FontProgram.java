/*
 * Abstract view of a parsed font. Subclasses expose its header, metrics, glyph source and CID
 * mapping, and toString builds a one-line summary from those getters.
 */
package font.parser;

import font.source.GlyphSource;

import cid.CidMapping;

public abstract class FontProgram {
    public abstract FontFormat getFormat();

    public abstract int getMacStyle();

    public abstract HeaderTable getHeaderTable();

    public abstract String getFontName();

    public abstract GlyphSource getGlyphSource();

    public abstract int getUnitsPerEm();

    public abstract int getAscender();

    public abstract int getOs2Version();

    public abstract int getGlyphCount();

    public abstract CidMapping getCidMapping();

    @Override
    public String toString() {
        // Mac style and OS/2 version print as hex, and a null CID mapping prints as "null". So mac
        // style 3 and version 4 give "Name (TTF, mac: 0x3, os/2: 0x4, cid: null)".
        StringBuilder builder = new StringBuilder()
                .append(getFontName())
                .append(" (")
                .append(getFormat())
                .append(", mac: 0x").append(Integer.toHexString(getMacStyle()))
                .append(", os/2: 0x").append(Integer.toHexString(getOs2Version()))
                .append(", cid: ").append(getCidMapping()).append(")");
        return builder.toString();
    }
}
