package app.profile.edit

import com.zenvonor.accounting.profile.screens.edit.EditProfileActivity
import scrolling.DelayedRunnable

internal class EditProfileListener(
  private val activity: EditProfileActivity
) : ProfileEditPresenter.ScrollRequester {

  /** Posts the scroll runnable to the scroll view after a short delay. */
  override fun requestScroll() {
    val view = activity.getScrollView()
    // Waits 300 ms before scrolling, so the scroll runs after the view has been laid out again.
    view.postDelayed(DelayedRunnable(view), 300)
  }


}
