/*
 * Non-stroking device-color operators k, g and rg, plus scn for any other mode. For k, g and rg it
 * first sets the non-stroking color space to the CMYK, gray or RGB device space, then runs the
 * shared color-setting step against that space. For scn the current space is kept. For example, "1
 * 0 0 rg" installs the RGB space, then passes the three operands through the component-count check
 * and stores them as the new non-stroking color.
 */
package pdf.operators.color;

import java.io.IOException;
import java.util.List;

import dh.ColorSpace;
import lg.OperatorContext;
import qg.CosName;
import qg.PdfOperand;

public class SetNonStrokingDeviceColorOperator extends SetColorOperator {
    public final int mode2;

    public SetNonStrokingDeviceColorOperator(int i) {
        // Fixes the inherited mode to 0, so the shared step always writes the non-stroking color.
        super(0);
        this.mode2 = i;
    }

    @Override
    public String getName() {
        switch (this.mode2) {
            case 0:
                return "k";
            case 1:
                return "g";
            case 2:
                return "rg";
            default:
                return "scn";
        }
    }

    @Override
    public void process(OperatorContext operatorContext, List<PdfOperand> list) throws IOException {
        ColorSpace colorSpace;
        switch (this.mode2) {
            case 0:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_CMYK);
                // The space is assigned before the operand check, so if that check throws, the new
                // space stays in the graphics state without a matching color.
                context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                break;
            case 1:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_GRAY);
                context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                break;
            case 2:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_RGB);
                context.getGraphicsState().nonStrokingColorSpace = colorSpace;
                break;
            default:
                // For scn no space is set here, so the operands are checked against whatever space
                // an earlier cs operator left in place.
                super.process(operatorContext, list);
                return;
        }
        super.process(operatorContext, list);
    }
}
