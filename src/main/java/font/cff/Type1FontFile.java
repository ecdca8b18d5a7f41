/*
 * Hands the raw font bytes straight to the DocumentView constructor.
 */
package font.cff;

public class Type1FontFile extends DocumentView {
    public Type1FontFile(byte[] i) {
        super(i);
    }


}
