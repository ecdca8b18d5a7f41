/*
 * Stroking counterpart of the non-stroking device-color operator, covering K, G, RG and SCN for
 * any other mode. For K, G and RG it installs the CMYK, gray or RGB device space as the stroking
 * color space, then lets the shared step check the operands and store the stroking color. For
 * example, "0.5 G" selects the gray space and stores its single operand as the new stroking color.
 */
package pdf.operators.color;

import java.io.IOException;
import java.util.List;

import dh.ColorSpace;
import lg.OperatorContext;
import qg.CosName;
import qg.PdfOperand;

public class SetStrokingDeviceColorOperator extends SetColorOperator {
    public final int mode3;

    public SetStrokingDeviceColorOperator(int i) {
        // Passing 1 makes the inherited mode non-zero, which routes the shared step to the
        // stroking space and color.
        super(1);
        this.mode3 = i;
    }

    @Override
    public String getName() {
        switch (this.mode3) {
            case 0:
                return "K";
            case 1:
                return "G";
            case 2:
                return "RG";
            default:
                return "SCN";
        }
    }

    @Override
    public void process(OperatorContext operatorContext, List<PdfOperand> list) throws IOException {
        ColorSpace colorSpace;
        switch (this.mode3) {
            case 0:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_CMYK);
                // As on the non-stroking side, the space is changed before operands are counted,
                // so a short operand list throws after the space has already been replaced.
                context.getGraphicsState().strokingColorSpace = colorSpace;
                break;
            case 1:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_GRAY);
                context.getGraphicsState().strokingColorSpace = colorSpace;
                break;
            case 2:
                colorSpace = context.resources.getColorSpace(CosName.DEVICE_RGB);
                context.getGraphicsState().strokingColorSpace = colorSpace;
                break;
            default:
                // For SCN the stroking space set by an earlier CS operator is kept and the
                // operands are counted against it.
                super.process(operatorContext, list);
                return;
        }
        super.process(operatorContext, list);
    }
}
