/*
 * Handles the PDF cs and CS operators, which set the current color space by looking up a resource
 * name. Mode 0 updates the non-stroking space and any other mode the stroking one. Both paths also
 * reset the matching color to the new space's initial color, so later color operators start from a
 * value that fits the space.
 */
package pdf.operators.color;

import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;

import java.io.IOException;
import java.util.List;

import dh.ColorSpace;
import lg.OperatorContext;
import qg.CosName;
import qg.PdfOperand;

public class SetColorSpaceOperator extends OperatorProcessor {
    public final int mode;

    public SetColorSpaceOperator(int i) {
        this.mode = i;
    }

    @Override
    public String getName() {
        switch (this.mode) {
            case 0:
                return "cs";
            default:
                return "CS";
        }
    }

    @Override
    public void process(OperatorContext operatorContext, List list) throws IOException {
        switch (this.mode) {
            case 0:
                // The non-stroking path casts the first operand straight to a name. An empty list
                // makes get(0) throw, and an operand of another kind fails the cast.
                CosName cosName = (CosName) list.get(0);
                ColorSpace colorSpace = context.resources.getColorSpace(cosName);
                context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                // Resetting the color here keeps the old color, which belongs to the previous
                // space, from being paired with the new one.
                context.getGraphicsState().nonStrokingColor = colorSpace.getInitialColor();
                return;
            default:
                PdfOperand pdfOperand = (PdfOperand) list.get(0);
                // The stroking path checks the operand's type first and leaves the graphics state
                // unchanged when it is not a name.
                if (pdfOperand instanceof CosName) {
                    ColorSpace colorSpace2 = context.resources.getColorSpace((CosName) pdfOperand);
                    context.getGraphicsState().strokingColorSpace = colorSpace2;
                    context.getGraphicsState().strokingColor = colorSpace2.getInitialColor();
                }
                return;
        }
    }
}
