package app.money

/**
 * The money screen's resources as its logic names them: the state the screen's store hands to
 * every step.
 */
typealias IMoneyResources = CreateMoneyState
