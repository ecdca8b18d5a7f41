package app.main

/** The main screen's state: whether the prompt to complete the business profile is due. */
data class MainState(val showCompleteProfileBottomSheet: Boolean) {

    val flag: Boolean get() = showCompleteProfileBottomSheet
}
