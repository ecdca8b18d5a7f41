/*
 * A LinearLayout that inflates view_feature_option as its only child and exposes the bound views
 * through binding for FeatureOption.createView to fill.
 */
package app.feature

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.MultiLayoutBinding
import com.zenvonor.accounting.R

class FeatureOptionView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding = MultiLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_feature_option, this, false).also { addView(it) }
    )
}
