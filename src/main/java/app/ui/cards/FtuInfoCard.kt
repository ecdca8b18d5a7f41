/*
 * Builds a first-time-use card whose body is an icon row. It uses the same lazy body inflation as
 * the button card, because the base constructor requests the body first. The init block then fills
 * in the description, the action text and the icon.
 */
package app.ui.cards

import android.content.Context
import android.view.LayoutInflater
import app.databinding.IconRowBinding
import androidx.viewbinding.ViewBinding
import com.zenvonor.accounting.R

class FtuInfoCard(context: Context, content: CardContent.IconCardContent) : FtuCardBase(
    context, content.titleRes, content.subtitleRes
) {
    lateinit var binding: IconRowBinding

    /**
     * Called first from the base constructor. The isInitialized check makes later calls return the
     * same body without adding another view.
     */
    override fun getBodyBinding(): ViewBinding {
        if (!this::binding.isInitialized) {
            val view = LayoutInflater.from(context).inflate(R.layout.ftu_card_body_info_with_icon, this, false)
            addView(view)
            binding = IconRowBinding.bind(view)
        }
        return binding
    }

    override fun onEnabledChanged(enabled: Boolean) {
        binding.subtitleView.isEnabled = enabled
        binding.titleView.isEnabled = enabled
        binding.iconView.isEnabled = enabled
    }

    init {
        binding.apply {
            subtitleView.setText(content.descriptionRes)
            titleView.setText(content.actionTextRes)
            iconView.setImageResource(content.iconRes)
        }
    }
}
