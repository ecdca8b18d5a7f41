package drawable;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import com.zenvonor.accounting.R;

/**
 * Background of the full-screen mask: one translucent dark fill (colour "mask") over the screen
 * beneath it.
 */
public class MaskDrawable extends ColorDrawable {

    public MaskDrawable(Resources resources) {
        super(resources.getColor(R.color.mask, null));
    }
}
