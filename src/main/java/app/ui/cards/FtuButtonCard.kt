/*
 * Builds a first-time-use card whose body is a description and an action button. The base
 * constructor asks for the body binding before this class's own initialisers run. The body is
 * therefore inflated lazily on that first request, and the init block then fills the same binding
 * from the content.
 */
package app.ui.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import app.databinding.BusinessDetailViewBinding
import app.ui.listeners.ClickListener
import androidx.viewbinding.ViewBinding
import com.zenvonor.accounting.R

open class FtuButtonCard(context: Context, content: CardContent.ButtonCardContent) : FtuCardBase(
    context, content.titleRes, content.subtitleRes
) {

    companion object {
        @StyleRes
        @JvmField
        val defaultStyle = 0
    }

    private lateinit var binding: BusinessDetailViewBinding

    override fun getBodyBinding(): ViewBinding {
        // Inflation happens on first call, which comes from the base class constructor. The
        // isInitialized check stops later calls from adding a second body view.
        if (!this::binding.isInitialized) {
            val view = LayoutInflater.from(context).inflate(R.layout.ftu_card_body_button, this, false)
            addView(view)
            binding = BusinessDetailViewBinding.bind(view)
        }
        return binding
    }

    override fun onEnabledChanged(enabled: Boolean) {
        binding.descriptionText.isEnabled = enabled
        binding.actionButton.isEnabled = enabled
    }

    init {
        binding.apply {
            descriptionText.setText(content.descriptionRes)
            actionButton.setText(R.string.ftu_card_compare_mobile_and_desktop)
            actionButton.setOnClickListener(ClickListener(this@FtuButtonCard))
        }
    }
}
