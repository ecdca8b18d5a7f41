/*
 * Abstract CardView base that applies a shared elevation, corner radius and background from
 * resources. It inflates a common card layout, then fills its header and content containers with
 * the layouts whose ids subclasses pass in.
 */
package cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.zenvonor.accounting.R;

public abstract class HeaderCardView extends CardView {

    public HeaderCardView(Context context, AttributeSet attrs, int headerResId, int contentResId) {
        super(context, attrs);

        setElevation(context.getResources().getDimension(R.dimen.card_elevation_1)); // add elevation
        setRadius(context.getResources().getDimension(R.dimen.card_corner_radius));
        setCardBackgroundColor(context.getResources().getColor(R.color.surface_1dp_elevation)); //set background color

        inflate(context, R.layout.card_view, this);

        ViewGroup headerViewContainer = findViewById(R.id.card_header);
        ViewGroup contentViewContainer = findViewById(R.id.card_content);

        // These inflations need card_header and card_content from card_view, which is why they
        // come after it.
        inflate(context, headerResId, headerViewContainer);
        inflate(context, contentResId, contentViewContainer);
    }

}
