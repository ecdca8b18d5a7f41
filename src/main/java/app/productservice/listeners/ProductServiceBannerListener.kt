package app.productservice.listeners

import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner

/**
 * Listener for cases when the contextual message banner state is changed.
 */
class ProductServiceBannerListener(
	private val activity: CreateProductServiceActivity,
) : ContextualBanner.StatusListener {

	override fun onStatusChanged(state: ContextualBanner.BannerState) {
		// Forwards each banner state change into the activity's view model, so the contextual
		// message state follows the banner instead of being held here.
		activity.viewModel.contextualMessageState.value = state
	}
}
