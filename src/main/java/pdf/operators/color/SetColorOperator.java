/*
 * Color operator whose mode sets both its PDF name and its target. Mode 0 is "sc" for the
 * non-stroking color; any other value is "SC" for the stroking color.
 */
package pdf.operators.color;

public class SetColorOperator extends ColorOperator {
    public final int mode;

    public SetColorOperator(int i) {
        this.mode = i;
    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                return "sc";
            default:
                return "SC";
        }
    }
}
