package app.payment

/**
 * The payment screen's resources as its logic names them: the context its store hands to every
 * step.
 */
typealias PaymentResources = PaymentContext
