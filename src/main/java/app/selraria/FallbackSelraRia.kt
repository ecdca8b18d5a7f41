package app.selraria

/**
 * Keeps every BaseSelraRia default unchanged.
 */
class FallbackSelraRia(code: Int) : BaseSelraRia()
