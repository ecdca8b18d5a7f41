package app.ui.listeners

/** The create-account screen's state goes by this name in its logic, view model and processor. */
typealias ScreenState = CreateAccountState
