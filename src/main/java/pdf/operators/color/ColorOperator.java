/*
 * Shared body for the color-setting operators. It picks the non-stroking or stroking color space
 * from the graphics state by the subclass's mode and checks that there are enough operands for
 * that space. It then stores the operands, paired with the space, as the new current color. The
 * device-color subclasses replace the color space first, so the check runs against the space they
 * just set.
 */
package pdf.operators.color;

import com.tom_roush.pdfbox.contentstream.operator.MissingOperandException;
import com.tom_roush.pdfbox.contentstream.operator.OperatorProcessor;

import java.io.IOException;
import java.util.List;

import dh.ColorSpace;
import lg.OperatorContext;
import m1.CarriageInput;
import qg.OperandList;
import qg.PdfOperand;

public abstract class ColorOperator extends OperatorProcessor {
    @Override
    public void process(final OperatorContext operatorContext, final List<PdfOperand> list) throws IOException {
        // Every caller in this package extends SetColorOperator, whose mode is 0 for non-stroking
        // and any other value for stroking.
        SetColorOperator setColor = (SetColorOperator) this;
        ColorSpace colorSpace;
        switch (setColor.mode) {
            case 0:
                colorSpace = context.getGraphicsState().nonStrokingColorSpace;
                break;
            default:
                colorSpace = context.getGraphicsState().strokingColorSpace;
                break;
        }
        // Only a minimum is enforced. With a four-component space, three operands throw
        // MissingOperandException, while five are accepted and all five are copied.
        if (list.size() < colorSpace.getNumberOfComponents()) {
            throw new MissingOperandException(operatorContext, list);
        }
        // The operands are copied into a new list, so the stored color does not share the caller's
        // list.
        OperandList operands = new OperandList();
        operands.items.addAll(list);
        CarriageInput color = new CarriageInput(operands, colorSpace);
        switch (setColor.mode) {
            case 0:
                context.getGraphicsState().nonStrokingColor = color;
                break;
            default:
                context.getGraphicsState().strokingColor = color;
                break;
        }
    }
}
